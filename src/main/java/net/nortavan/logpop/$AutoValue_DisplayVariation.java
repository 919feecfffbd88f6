/*
 * Serializes DisplayVariation as a JSON object with integer "variationId" and "ratio", a "name"
 * string and an optional nested "popUpDisplay". The write path emits popUpDisplay only when
 * present, so a variation without one round-trips with the key absent. The read path collects
 * fields into locals with defaults, skips unknown and null-valued keys, and constructs the result
 * once the object closes.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DisplayVariation extends $$AutoValue_DisplayVariation {

  $AutoValue_DisplayVariation(
      int variationId,
      String name,
      PopUpDisplay popUpDisplay,
      int ratio) {
    super(variationId, name, popUpDisplay, ratio);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<DisplayVariation> {
    private final TypeAdapter<Integer> variationIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<PopUpDisplay> popUpDisplayAdapter;
    /**
     * This is the same Integer lookup as variationIdAdapter, kept as its own field so each
     * property has its own adapter.
     */
    private final TypeAdapter<Integer> ratioAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.variationIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.popUpDisplayAdapter = gson.getAdapter(PopUpDisplay.class);
      this.ratioAdapter = gson.getAdapter(Integer.class);
    }
    public void write(JsonWriter jsonWriter, DisplayVariation object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("variationId");
      variationIdAdapter.write(jsonWriter, object.variationId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // The key is omitted rather than written as null; read treats an absent key and a null value
      // alike, so both come back as a null popUpDisplay.
      if (object.popUpDisplay() != null) {
        jsonWriter.name("popUpDisplay");
        popUpDisplayAdapter.write(jsonWriter, object.popUpDisplay());
      }
      jsonWriter.name("ratio");
      ratioAdapter.write(jsonWriter, object.ratio());
      jsonWriter.endObject();
    }
    public DisplayVariation read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Primitive fields default to 0, so input such as {"name":"A"} yields variationId 0 and
      // ratio 0 with no error.
      int variationId = 0;
      String name = null;
      PopUpDisplay popUpDisplay = null;
      int ratio = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The peek comes after nextName, so the reader sits on the value; skipValue consumes just
        // that value and the loop moves to the next key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "variationId": {
            variationId = variationIdAdapter.read(jsonReader).intValue();
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "popUpDisplay": {
            popUpDisplay = popUpDisplayAdapter.read(jsonReader);
            break;
          }
          case "ratio": {
            ratio = ratioAdapter.read(jsonReader).intValue();
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DisplayVariation(variationId, name, popUpDisplay, ratio);
    }
  }
}
