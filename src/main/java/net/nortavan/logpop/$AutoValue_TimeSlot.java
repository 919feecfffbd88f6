/*
 * Reads and writes a TimeSlot as a JSON object holding the two string properties start and end,
 * and forwards both to the superclass constructor. The write and read steps follow the same
 * pattern as the other adapters in this package.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TimeSlot extends $$AutoValue_TimeSlot {

  $AutoValue_TimeSlot(String start, String end) {
    super(start, end);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TimeSlot> {
    private final TypeAdapter<String> startAdapter;
    private final TypeAdapter<String> endAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.startAdapter = gson.getAdapter(String.class);
      this.endAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TimeSlot object) throws IOException {
      // Both keys are always named, even when a value is null. Whether the null is actually
      // emitted depends on the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("start");
      startAdapter.write(jsonWriter, object.start());
      jsonWriter.name("end");
      endAdapter.write(jsonWriter, object.end());
      jsonWriter.endObject();
    }

    @Override
    public TimeSlot read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String start = null;
      String end = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values and unknown keys are skipped. For example, {"start":"a","end":null,"x":1}
        // yields start "a" and end null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "start": {
            start = startAdapter.read(jsonReader);
            break;
          }
          case "end": {
            end = endAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace so that enclosing readers continue correctly.
      jsonReader.endObject();
      return new AutoValue_TimeSlot(start, end);
    }
  }
}
