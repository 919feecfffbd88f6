/*
 * Converts ColorWithAlpha values to and from a JSON object with a "color" string and an integer
 * "alpha", and hands each field to an adapter obtained from the Gson instance. The nested
 * adapter's write emits both keys in a fixed order. Its read accepts the keys in any order,
 * ignores unknown or null-valued keys, and builds the concrete value once the object closes.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ColorWithAlpha extends $$AutoValue_ColorWithAlpha {

  $AutoValue_ColorWithAlpha(
      String color,
      int alpha) {
    super(color, alpha);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<ColorWithAlpha> {
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<Integer> alphaAdapter;
    /**
     * Adapters are looked up once here, so write and read reuse them for every value.
     */
    public GsonTypeAdapter(Gson gson) {
      this.colorAdapter = gson.getAdapter(String.class);
      this.alphaAdapter = gson.getAdapter(Integer.class);
    }
    public void write(JsonWriter jsonWriter, ColorWithAlpha object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.name("alpha");
      alphaAdapter.write(jsonWriter, object.alpha());
      jsonWriter.endObject();
    }
    public ColorWithAlpha read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String color = null;
      // Alpha is a primitive, so an absent or null "alpha" key leaves it at 0, while a missing
      // "color" leaves null.
      int alpha = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so the intValue() call below
        // never runs on a null result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "alpha": {
            alpha = alphaAdapter.read(jsonReader).intValue();
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ColorWithAlpha(color, alpha);
    }
  }
}
