/*
 * Serializes MessageRule as a JSON object covering id, notifyTiming, triggerId, frequency, a list
 * of displayVariations, a fixedVariation flag and an integer priority. write emits all seven keys
 * in a fixed order with no null checks. Nested objects go through the NotifyTiming, Frequency and
 * List<DisplayVariation> adapters that Gson supplies. read starts each field at a default, fills
 * it from the key found, skips unknown and null-valued keys, and builds the rule once the object
 * closes.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_MessageRule extends $$AutoValue_MessageRule {

  $AutoValue_MessageRule(
      String id,
      NotifyTiming notifyTiming,
      String triggerId,
      Frequency frequency,
      List<DisplayVariation> displayVariations,
      boolean fixedVariation,
      int priority) {
    super(id, notifyTiming, triggerId, frequency, displayVariations, fixedVariation, priority);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<MessageRule> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<NotifyTiming> notifyTimingAdapter;
    private final TypeAdapter<String> triggerIdAdapter;
    private final TypeAdapter<Frequency> frequencyAdapter;
    private final TypeAdapter<List<DisplayVariation>> displayVariationsAdapter;
    private final TypeAdapter<Boolean> fixedVariationAdapter;
    private final TypeAdapter<Integer> priorityAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.notifyTimingAdapter = gson.getAdapter(NotifyTiming.class);
      this.triggerIdAdapter = gson.getAdapter(String.class);
      this.frequencyAdapter = gson.getAdapter(Frequency.class);
      // The anonymous TypeToken subclass carries the full generic type List<DisplayVariation>, so
      // Gson can choose an element adapter for DisplayVariation instead of seeing only the raw
      // List type.
      this.displayVariationsAdapter = gson.getAdapter(new TypeToken<List<DisplayVariation>>() {});
      this.fixedVariationAdapter = gson.getAdapter(Boolean.class);
      this.priorityAdapter = gson.getAdapter(Integer.class);
    }
    /**
     * Every key is emitted even when the accessor returns null, in contrast to the optional-key
     * checks in the DisplayVariation, Item, Frequency, NotifyTiming and Period adapters.
     */
    public void write(JsonWriter jsonWriter, MessageRule object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("notifyTiming");
      notifyTimingAdapter.write(jsonWriter, object.notifyTiming());
      jsonWriter.name("triggerId");
      triggerIdAdapter.write(jsonWriter, object.triggerId());
      jsonWriter.name("frequency");
      frequencyAdapter.write(jsonWriter, object.frequency());
      jsonWriter.name("displayVariations");
      displayVariationsAdapter.write(jsonWriter, object.displayVariations());
      jsonWriter.name("fixedVariation");
      fixedVariationAdapter.write(jsonWriter, object.fixedVariation());
      jsonWriter.name("priority");
      priorityAdapter.write(jsonWriter, object.priority());
      jsonWriter.endObject();
    }
    public MessageRule read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      NotifyTiming notifyTiming = null;
      String triggerId = null;
      Frequency frequency = null;
      // The list starts empty rather than null, so a payload without "displayVariations", or with
      // it set to null, still produces a rule with an empty list.
      List<DisplayVariation> displayVariations = Collections.emptyList();
      // A missing "fixedVariation" reads as false and a missing "priority" as 0; for example,
      // {"id":"r1"} gives priority 0, fixedVariation false and an empty list.
      boolean fixedVariation = false;
      int priority = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "notifyTiming": {
            notifyTiming = notifyTimingAdapter.read(jsonReader);
            break;
          }
          case "triggerId": {
            triggerId = triggerIdAdapter.read(jsonReader);
            break;
          }
          case "frequency": {
            frequency = frequencyAdapter.read(jsonReader);
            break;
          }
          case "displayVariations": {
            displayVariations = displayVariationsAdapter.read(jsonReader);
            break;
          }
          case "fixedVariation": {
            // booleanValue() is reached only for non-null values, because the null check above has
            // already skipped JSON null.
            fixedVariation = fixedVariationAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "priority": {
            priority = priorityAdapter.read(jsonReader).intValue();
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MessageRule(id, notifyTiming, triggerId, frequency, displayVariations, fixedVariation, priority);
    }
  }
}
