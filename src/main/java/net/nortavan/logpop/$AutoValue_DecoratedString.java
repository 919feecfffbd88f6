/*
 * Maps DecoratedString to a JSON object holding a "string" and a nested "colorWithAlpha" object,
 * whose conversion goes to whatever adapter Gson supplies for ColorWithAlpha. write always emits
 * both keys, including when a value is null. read builds the result only after the closing brace,
 * so keys may arrive in any order. Keys the switch does not know, and keys whose value is JSON
 * null, are skipped and leave the matching local at null.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DecoratedString extends $$AutoValue_DecoratedString {

  $AutoValue_DecoratedString(
      String string,
      ColorWithAlpha colorWithAlpha) {
    super(string, colorWithAlpha);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<DecoratedString> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<ColorWithAlpha> colorWithAlphaAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // Resolving the ColorWithAlpha adapter through Gson lets nested objects follow whatever
      // adapter is registered there for that type.
      this.colorWithAlphaAdapter = gson.getAdapter(ColorWithAlpha.class);
    }
    public void write(JsonWriter jsonWriter, DecoratedString object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("string");
      stringAdapter.write(jsonWriter, object.string());
      jsonWriter.name("colorWithAlpha");
      colorWithAlphaAdapter.write(jsonWriter, object.colorWithAlpha());
      jsonWriter.endObject();
    }
    public DecoratedString read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String string = null;
      ColorWithAlpha colorWithAlpha = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "string": {
            string = stringAdapter.read(jsonReader);
            break;
          }
          case "colorWithAlpha": {
            colorWithAlpha = colorWithAlphaAdapter.read(jsonReader);
            break;
          }
          // Skipping the value keeps the reader aligned on the next name; without it, the next
          // nextName() call would find an unread value instead of a name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DecoratedString(string, colorWithAlpha);
    }
  }
}
