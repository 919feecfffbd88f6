/*
 * Immutable push payload read from the JSON string stored under the "logpush" key of an intent's
 * extras. parse(Intent) delegates to parse(Bundle), which reads five string fields through
 * getString, each null when absent. The custom_field object is read separately. A message is built
 * only when push_token is present. A null intent or bundle, a missing logpush key, invalid JSON or
 * a missing token each yield null after a log line.
 */
package net.nortavan.logpush;

import android.content.Intent;
import android.os.Bundle;

import lombok.Value;

import net.nortavan.logbase.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Value
final class LPMessage {
    private static final String TAG = "LPMessage";
    /**
     * Notification text. It may be null, which GCMReceiver checks before showing anything.
     */
    private final String message;
    private final String pushToken;
    private final String launchUrl;
    private final String bigPictureUrl;
    private final String title;
    /**
     * Null when custom_field is absent or is not a JSON object.
     */
    private final JSONObject customField;

    public LPMessage(String message, String pushToken, String launchUrl, String bigPictureUrl, String title, JSONObject customField) {
        this.message = message;
        this.pushToken = pushToken;
        this.launchUrl = launchUrl;
        this.bigPictureUrl = bigPictureUrl;
        this.title = title;
        this.customField = customField;
    }

    static LPMessage parse(Intent intent) {
        LPMessage result = null;
        if (intent == null) {
            Logger.lib.v(TAG, "parse() intent is null");
        } else {
            result = parse(intent.getExtras());
        }
        return result;
    }

    static LPMessage parse(Bundle bundle) {
        LPMessage result = null;
        if (bundle == null) {
            Logger.lib.v(TAG, "parse() bundle is null");
        } else {
            String json = bundle.getString("logpush");
            if (json == null) {
                Logger.lib.v(TAG, "parse() logpush is null");
            } else {
                try {
                    // Malformed JSON throws here and is caught below, so callers see only a null
                    // result.
                    JSONObject data = new JSONObject(json);
                    String pushToken = getString(data, "push_token", null);
                    String text = getString(data, "message", null);
                    String launchUrl = getString(data, "launch_url", null);
                    String bigPictureUrl = getString(data, "big_picture_url", null);
                    String title = getString(data, "title", null);
                    JSONObject customField = null;
                    try {
                        // Kept in its own try so that a missing or non-object custom_field does
                        // not discard the rest of the message.
                        customField = data.getJSONObject("custom_field");
                    } catch (JSONException e) {
                        Logger.lib.v(TAG, "Failed to parse custom_field: " + data.toString());
                    }
                    // Example: {"message":"hi"} has no push_token, so result stays null even
                    // though the text was read.
                    if (pushToken != null) {
                        result = new LPMessage(text, pushToken, launchUrl, bigPictureUrl, title, customField);
                        Logger.lib.v(TAG, "parsed: " + result);
                    }
                } catch (JSONException e) {
                    Logger.lib.i(TAG, "logpush key has an invalid JSON: " + json, e);
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static String getString(JSONObject data, String key, String defaultValue) {
        String value = defaultValue;
        try {
            // JSONObject.getString throws for a missing key and coerces non-string values, so 5
            // becomes "5".
            value = data.getString(key);
        } catch (JSONException e) {
            Logger.lib.d(TAG, "Failed to get " + key + ": " + data);
        }
        return value;
    }
}
