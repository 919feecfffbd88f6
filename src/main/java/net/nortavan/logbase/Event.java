/*
 * One logged event: a row id, a name, its parameters and a timestamp. toJSON gives the upload
 * form, which leaves out the id.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    private final int id;

    @NonNull
    private final String name;

    @NonNull
    private final EventParams params;

    private final long timestampMillis;

    public Event(int id, @NonNull String name, EventParams params, long timestampMillis) {
        this.id = id;
        this.name = name;
        // A null params argument becomes an empty EventParams, so getParams and toJSON never see
        // null.
        if (params == null) {
            this.params = new EventParams();
        } else {
            this.params = params;
        }
        this.timestampMillis = timestampMillis;
    }

    /*
    {
      "name": "event name",
      "params": [],
      "timestampMillis": 1234567890000
    }
     */
    @NonNull
    JSONObject toJSON() {
        // A JSONException is swallowed, so the caller may get a partly filled object instead of an
        // error.
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("params", params.toJSONArray());
            json.put("timestampMillis", timestampMillis);
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public EventParams getParams() {
        return params;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
