/*
 * Converts Period to a JSON object whose "start" and "end" keys each hold an optional long. Both
 * keys are written only when non-null. read keeps them as boxed Long values that stay null when
 * the key is absent or null, so an empty object and a Period with no bounds convert into each
 * other.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Period extends $$AutoValue_Period {

  $AutoValue_Period(
      Long start,
      Long end) {
    super(start, end);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<Period> {
    private final TypeAdapter<Long> startAdapter;
    private final TypeAdapter<Long> endAdapter;
    /**
     * Both fields share a type, so both lookups request the Long adapter from Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.startAdapter = gson.getAdapter(Long.class);
      this.endAdapter = gson.getAdapter(Long.class);
    }
    public void write(JsonWriter jsonWriter, Period object) throws IOException {
      jsonWriter.beginObject();
      // Example: a Period with start 10 and end null writes {"start":10}, and reading that back
      // gives start 10 and end null.
      if (object.start() != null) {
        jsonWriter.name("start");
        startAdapter.write(jsonWriter, object.start());
      }
      if (object.end() != null) {
        jsonWriter.name("end");
        endAdapter.write(jsonWriter, object.end());
      }
      jsonWriter.endObject();
    }
    public Period read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Long start = null;
      Long end = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because null values are skipped, {"start":null,"end":5} reads as start null and end 5.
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
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Period(start, end);
    }
  }
}
