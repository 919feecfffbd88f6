/*
 * Reads and writes Frequency as a JSON object with a "type" string and an optional integer "n".
 * write always emits "type" but adds "n" only when it is non-null. read keeps "n" as a boxed
 * Integer, so an absent or null key stays distinct from 0. Both methods use adapters fetched from
 * Gson at construction.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Frequency extends $$AutoValue_Frequency {

  $AutoValue_Frequency(
      String type,
      Integer n) {
    super(type, n);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Frequency> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> nAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.nAdapter = gson.getAdapter(Integer.class);
    }
    public void write(JsonWriter jsonWriter, Frequency object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      // Example: a Frequency with type "x" and n null writes {"type":"x"}, which read turns back
      // into type "x" with n null.
      if (object.n() != null) {
        jsonWriter.name("n");
        nAdapter.write(jsonWriter, object.n());
      }
      jsonWriter.endObject();
    }
    public Frequency read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      // Because this local is boxed, there is no unboxing call and no 0 default, unlike the int
      // fields of the other adapters in this package.
      Integer n = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "n": {
            n = nAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Frequency(type, n);
    }
  }
}
