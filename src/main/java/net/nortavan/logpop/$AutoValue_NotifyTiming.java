/*
 * Maps NotifyTiming to a JSON object with a nested "period", an integer "dayOfWeeks" and an
 * optional list of "timeSlots". write emits period and dayOfWeeks every time, but timeSlots only
 * when non-null. read mirrors this by leaving timeSlots null when the key is absent or null. Field
 * conversion goes to adapters obtained once from Gson in the constructor, and the list adapter is
 * built from a TypeToken so the element type TimeSlot is known.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_NotifyTiming extends $$AutoValue_NotifyTiming {

  $AutoValue_NotifyTiming(
      Period period,
      int dayOfWeeks,
      List<TimeSlot> timeSlots) {
    super(period, dayOfWeeks, timeSlots);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<NotifyTiming> {
    private final TypeAdapter<Period> periodAdapter;
    private final TypeAdapter<Integer> dayOfWeeksAdapter;
    private final TypeAdapter<List<TimeSlot>> timeSlotsAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.periodAdapter = gson.getAdapter(Period.class);
      this.dayOfWeeksAdapter = gson.getAdapter(Integer.class);
      this.timeSlotsAdapter = gson.getAdapter(new TypeToken<List<TimeSlot>>() {});
    }
    public void write(JsonWriter jsonWriter, NotifyTiming object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("period");
      periodAdapter.write(jsonWriter, object.period());
      jsonWriter.name("dayOfWeeks");
      dayOfWeeksAdapter.write(jsonWriter, object.dayOfWeeks());
      // Unlike MessageRule's displayVariations, a missing list is not replaced by an empty one, so
      // null survives a round trip: write omits the key and read returns null.
      if (object.timeSlots() != null) {
        jsonWriter.name("timeSlots");
        timeSlotsAdapter.write(jsonWriter, object.timeSlots());
      }
      jsonWriter.endObject();
    }
    public NotifyTiming read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Period period = null;
      // Primitive, so an object without "dayOfWeeks", such as {"period":{}}, yields 0.
      int dayOfWeeks = 0;
      List<TimeSlot> timeSlots = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Example: {"dayOfWeeks":null} is skipped here, which leaves dayOfWeeks at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "period": {
            period = periodAdapter.read(jsonReader);
            break;
          }
          case "dayOfWeeks": {
            dayOfWeeks = dayOfWeeksAdapter.read(jsonReader).intValue();
            break;
          }
          case "timeSlots": {
            timeSlots = timeSlotsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NotifyTiming(period, dayOfWeeks, timeSlots);
    }
  }
}
