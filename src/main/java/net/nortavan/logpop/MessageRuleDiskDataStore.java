/*
 * Persists message rules in private SharedPreferences: the list as GetMessageRulesResponse JSON
 * under one key, and the expiry as epoch milliseconds under another. getData returns null until
 * putData has stored JSON. updateValidUntil rewrites only the expiry.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

class MessageRuleDiskDataStore implements MessageRuleDataStore {
  private final static String PREFERENCES = "net.nortavan.logpop";
  final static String PROPERTY_MESSAGE_RULE_JSON = "message_rule_json";
  final static String PROPERTY_MESSAGE_RULE_VALID_UNTIL = "message_rule_valid_until";

  private final SharedPreferences prefs;
  private Gson gson;

  public MessageRuleDiskDataStore(Context context) {
    prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    gson = new GsonBuilder().registerTypeAdapterFactory(LogPopTypeAdapterFactory.create()).create();
  }

  @Override
  public Data getData() {
    Data data = null;
    String messageRuleJson = prefs.getString(PROPERTY_MESSAGE_RULE_JSON, null);
    if (messageRuleJson != null) {
      // A missing expiry reads as 0, giving Date(0), so the loaded rules are already expired.
      Date validUntil = new Date(prefs.getLong(PROPERTY_MESSAGE_RULE_VALID_UNTIL, 0));
      GetMessageRulesResponse messageRulesResponse = gson.fromJson(messageRuleJson, GetMessageRulesResponse.class);
      data = Data.create(messageRulesResponse.messageRules(), validUntil);
    }
    return data;
  }

  @Override
  public void putData(Data data) {
    // Wrapping the list in GetMessageRulesResponse keeps the stored JSON in the shape getData
    // parses back.
    String messageRuleJson = gson.toJson(GetMessageRulesResponse.create(data.messageRules()));
    // Both keys go in one editor, and apply writes them to disk in the background.
    prefs.edit().putString(PROPERTY_MESSAGE_RULE_JSON, messageRuleJson)
        .putLong(PROPERTY_MESSAGE_RULE_VALID_UNTIL, data.validUntil().getTime())
        .apply();
  }

  @Override
  public void updateValidUntil(Date validUntil) {
    prefs.edit().putLong(PROPERTY_MESSAGE_RULE_VALID_UNTIL, validUntil.getTime()).apply();
  }
}
