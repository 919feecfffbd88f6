/*
 * Wraps the list of message rules parsed from a fetch response. Gson reads it through typeAdapter,
 * and create builds one directly from a list.
 */
package net.nortavan.logpop;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
abstract class GetMessageRulesResponse {
  public abstract List<MessageRule> messageRules();

  static GetMessageRulesResponse create(List<MessageRule> messageRules) {
    return new AutoValue_GetMessageRulesResponse(messageRules);
  }

  public static TypeAdapter<GetMessageRulesResponse> typeAdapter(Gson gson) {
    return new AutoValue_GetMessageRulesResponse.GsonTypeAdapter(gson);
  }
}
