/*
 * One typed event parameter. It holds a name plus either a string value (int, string or double
 * types) or a long time value (dateTime). toJSON and fromJSON convert to and from {"name", "type",
 * "value"}, which is how EventParams stores parameters in the database and sends them.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

class EventParam {
    static final int TYPE_INT = 1;
    static final int TYPE_STRING = 2;
    static final int TYPE_DOUBLE = 3;
    static final int TYPE_DATETIME = 4;

    /**
     * One of the TYPE_ constants. fromJSON maps unknown type strings to TYPE_STRING.
     */
    private int type;
    private String name;
    private String value;
    private long timeValue;

    EventParam(int type, @NonNull String name, @NonNull String value) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.timeValue = 0;
    }

    /**
     * Used for dateTime parameters. value is set to "" so getValue never returns null.
     */
    EventParam(int type, @NonNull String name, long timeValue) {
        this.type = type;
        this.name = name;
        this.value = "";
        this.timeValue = timeValue;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    String getValue() {
        return value;
    }

    @VisibleForTesting
    long getTimeValue() {
        return timeValue;
    }

    @NonNull
    JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);

            switch (type) {
                case TYPE_STRING:
                    json.put("type", "string");
                    json.put("value", value);
                    break;
                case TYPE_INT:
                    json.put("type", "int");
                    json.put("value", value);
                    break;
                case TYPE_DOUBLE:
                    json.put("type", "double");
                    // Double text is capped at 128 characters. A 130-character value is sent as
                    // its first 128 characters. A value of exactly 128 also goes through
                    // substring, with the same text as the result.
                    if (value.length() < 128) {
                        json.put("value", value);
                    } else {
                        json.put("value", value.substring(0, 128));
                    }
                    break;
                case TYPE_DATETIME:
                    json.put("type", "dateTime");
                    json.put("value", timeValue);
                    break;
                // An unknown type writes only "name", with no "type" or "value".
                default:
                    break;
            }
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    /*
    {
      "name": "param name",
      "type": "int" | "string" | "double" | "dateTime",
      "value": X
    }
     */
    @NonNull
    static EventParam fromJSON(@NonNull JSONObject json) throws JSONException {
        // getString throws JSONException when "type" or "name" is missing, and that exception goes
        // to the caller.
        int type = toType(json.getString("type"));
        String name = json.getString("name");
        EventParam ret;
        // dateTime is read as a long, matching how toJSON writes it. Every other type reads
        // "value" as a string, which is the form putInt and putDouble stored it in.
        if (type == TYPE_DATETIME) {
            long value = json.getLong("value");
            ret = new EventParam(type, name, value);
        } else {
            String value = json.getString("value");
            ret = new EventParam(type, name, value);
        }
        return ret;
    }

    private static int toType(String typeStr) {
        // Defaults to TYPE_STRING, so any unrecognised type string, or null, is treated as a
        // string parameter.
        int type = TYPE_STRING;
        if ("string".equals(typeStr)) {
            type = TYPE_STRING;
        } else if ("int".equals(typeStr)) {
            type = TYPE_INT;
        } else if ("double".equals(typeStr)) {
            type = TYPE_DOUBLE;
        } else if ("dateTime".equals(typeStr)) {
            type = TYPE_DATETIME;
        }
        return type;
    }
}
