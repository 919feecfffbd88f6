/*
 * Response wrapper around a list of message rules, with a Gson TypeAdapter that writes it as a
 * JSON object with a single "messageRules" field and reads it back. The list adapter is fetched
 * from the Gson instance once, in the constructor, and reused for every read and write.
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

final class AutoValue_GetMessageRulesResponse extends $AutoValue_GetMessageRulesResponse {

  AutoValue_GetMessageRulesResponse(
      final List<MessageRule> messageRules) {
    super(messageRules);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GetMessageRulesResponse> {

    private final TypeAdapter<List<MessageRule>> messageRulesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic List<MessageRule> type, so Gson picks
      // an adapter for the rule elements rather than for a raw list.
      this.messageRulesAdapter =
          gson.getAdapter(new TypeToken<List<MessageRule>>(){});
    }

    @Override
    public void write(JsonWriter jsonWriter, GetMessageRulesResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("messageRules");
      this.messageRulesAdapter.write(jsonWriter, object.messageRules());
      jsonWriter.endObject();
    }

    @Override
    public GetMessageRulesResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Defaults to an empty list, so a response where the field is absent or null still yields a
      // non-null list.
      List<MessageRule> messageRules = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are skipped for any key, which leaves the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "messageRules": {
            messageRules = this.messageRulesAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the JSON do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GetMessageRulesResponse(
          messageRules);
    }
  }
}
