/*
 * Holds a tag name with either a string or a Date value; each constructor sets one and leaves the
 * other null. toJson writes the name and, when present, the value: a string as it is, and a Date
 * as an object holding its epoch milliseconds.
 */
package net.nortavan.logbase;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores tag name, value pair (data class)
 */
class Tag {
    private final String name;
    private final String value;
    private final Date dateValue;

    Tag(String name, String value) {
        this.name = name;
        this.value = value;
        this.dateValue = null;
    }

    Tag(String name, Date value) {
        this.name = name;
        this.value = null;
        this.dateValue = value;
    }

    String getName() {
        return name;
    }

    String getStringValue() {
        return this.value;
    }

    JSONObject toJson() {
        final JSONObject json = new JSONObject();
        // A JSONException is swallowed, and the object built so far is returned.
        try {
            json.put("name", name);
            if (value != null) {
                json.put("value", value);
            } else if (dateValue != null) {
                final JSONObject dateJson = new JSONObject();
                dateJson.put("dateTime", dateValue.getTime());
                json.put("value", dateJson);
            }
        } catch (JSONException e) {
            // nop
        }
        return json;
    }
}
