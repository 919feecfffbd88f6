/*
 * Public builder for an event's parameters, kept in a map from name to EventParam. Each put checks
 * the count limit first, then the name, then the value. A rejected entry is logged as a warning
 * and skipped, and the builder is still returned for chaining. toJSONArray gives the form stored
 * by EventService, and fromJSONString rebuilds it from a database row.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventParams {

    private static final String TAG = "EventParams";

    /**
     * Once 25 names are held, every further put is ignored. This includes a put that would only
     * replace an existing name.
     */
    public static final int MAX_PARAMS_COUNT = 25;

    /**
     * Keyed by name, so a second put with the same name replaces the first.
     */
    private Map<String, EventParam> params = new HashMap<>();

    @NonNull
    public EventParams putString(@NonNull String name, @NonNull String value) {
        if (params.size() >= MAX_PARAMS_COUNT) {
            Logger.user.w(TAG, "The maximum number of event parameters is "
                    + MAX_PARAMS_COUNT
                    + ". " + name + " is ignored.");
        } else if (!EventNameValidator.isValidName(name)) {
            Logger.user.w(TAG, "Invalid name : must be [a-zA-Z0-9_]{1,64}");
        } else if (value.length() > 128) {
            Logger.user.w(TAG, "Invalid value : length must be <= 128");
        } else {
            params.put(name, new EventParam(EventParam.TYPE_STRING, name, value));
        }
        return this;
    }

    @NonNull
    public EventParams putInt(@NonNull String name, int value) {
        if (params.size() >= MAX_PARAMS_COUNT) {
            Logger.user.w(TAG, "The maximum number of event parameters is "
                    + MAX_PARAMS_COUNT
                    + ". " + name + " is ignored.");
        } else if (!EventNameValidator.isValidName(name)) {
            Logger.user.w(TAG, "Invalid name : must be [a-zA-Z0-9_]{1,64}");
        } else {
            // Stored as decimal text, for example 42 becomes "42", and sent with the type "int".
            params.put(name, new EventParam(EventParam.TYPE_INT, name, String.valueOf(value)));
        }

        return this;
    }

    @NonNull
    public EventParams putDouble(@NonNull String name, double value) {
        if (params.size() >= MAX_PARAMS_COUNT) {
            Logger.user.w(TAG, "The maximum number of event parameters is "
                    + MAX_PARAMS_COUNT
                    + ". " + name + " is ignored.");
        } else if (!EventNameValidator.isValidName(name)) {
            Logger.user.w(TAG, "Invalid name : must be [a-zA-Z0-9_]{1,64}");
        } else if (Double.isNaN(value) || Double.isInfinite(value)) {
            Logger.user.w(TAG, "Invalid value : " + value + ". " + name + " is ignored.");
        } else {
            // Gives plain notation without exponents, e.g. 1.0E10 becomes "10000000000".
            String number = BigDecimal.valueOf(value).toPlainString();
            params.put(name, new EventParam(EventParam.TYPE_DOUBLE, name, number));
        }

        return this;
    }

    @NonNull
    public EventParams putDate(@NonNull String name, @NonNull Date value) {
        if (params.size() >= MAX_PARAMS_COUNT) {
            Logger.user.w(TAG, "The maximum number of event parameters is "
                    + MAX_PARAMS_COUNT
                    + ". " + name + " is ignored.");
        } else if (!EventNameValidator.isValidName(name)) {
            Logger.user.w(TAG, "Invalid name : must be [a-zA-Z0-9_]{1,64}");
        } else {
            // Stored as epoch milliseconds from Date.getTime.
            params.put(name, new EventParam(EventParam.TYPE_DATETIME, name, value.getTime()));
        }

        return this;
    }

    @NonNull
    JSONArray toJSONArray() {
        JSONArray array = new JSONArray();
        // HashMap order is not defined, so array order may differ from the order of the puts.
        for (EventParam value : params.values()) {
            array.put(value.toJSON());
        }
        return array;
    }

    @NonNull
    static EventParams fromJSONString(@NonNull String src) {
        // Rebuilds the map straight from JSON without the count or name checks. A JSONException
        // stops the loop, and the parameters read before the bad element are kept. Bad outer JSON
        // gives an empty EventParams.
        EventParams params = new EventParams();
        try {
            JSONArray array = new JSONArray(src);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                EventParam p = EventParam.fromJSON(json);
                params.params.put(p.getName(), p);
            }
        } catch (JSONException e) {
            // ignore
        }
        return params;
    }

    @NonNull
    Map<String, EventParam> getParams() {
        return params;
    }
}
