/*
 * Posts pending tag set and delete rows, read through LPDbAdapter, to the base URL plus
 * /device/tag. genJson queries the rows and keeps the QueryResult in a field that postJson and
 * onSuccess read afterwards, so genJson must run first. Rows up to the result's last id are
 * cleared after success and also after a client-error response. When the result is full, a new
 * task is posted for the next batch.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to send tags
 */
final class SendTagTask extends PostJsonTask {

    private static final String TAG = "SendTagTask";
    private Settings settings;

    private DeviceId deviceId;
    private LPDbAdapter mDbAdapter;
    /**
     * Null until genJson runs; the later steps use it to know which rows were sent.
     */
    private QueryResult result;

    SendTagTask(Settings settings, DeviceId deviceId, LPDbAdapter mDbAdapter) {
        this.settings = settings;
        this.deviceId = deviceId;
        this.mDbAdapter = mDbAdapter;
    }

    @Override
    protected JSONObject genJson() throws JSONException {
        result = mDbAdapter.query();
        if (result.isEmpty()) {
            Logger.lib.d(TAG, "tags are empty. Skip sending");
            return null;
        }
        Logger.lib.v(TAG, "result: " + result);

        final JSONObject jsonObject = new JSONObject();
        JsonUtil.append(jsonObject, settings.applicationId(), settings.secretKey(), deviceId);
        jsonObject.put("tags", buildTagsJson(result.getTags()));
        jsonObject.put("deleteTagNames", buildDeleteTagsJson(result.getDeleteTags()));
        return jsonObject;
    }

    @Override
    protected HttpResponse postJson(URL url, JSONObject jsonObject) throws IOException {
        final HttpResponse response = super.postJson(url, jsonObject);
        // A client-error response also clears the sent rows, so the same rejected rows are not
        // posted again; other failures keep them.
        if (response.isClientError() && result != null) {
            mDbAdapter.clearUntil(result.getLastId());
        }
        return response;
    }

    @Override
    protected URL getUrl() throws MalformedURLException {
        return new URL(settings.baseUrl() + "/device/tag");
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    protected void onSuccess(RichHandler handler, HttpResponse response) {
        mDbAdapter.clearUntil(result.getLastId());
        // The new task runs its own query, which no longer sees the rows just cleared.
        if (result.isFull()) {
            // More records exist
            handler.postRetryableTask(new SendTagTask(settings, deviceId, mDbAdapter));
        }
    }

    @NonNull
    private static JSONArray buildTagsJson(Map<String, Object> resultTags) throws JSONException {
        final JSONArray tags = new JSONArray();
        for (Map.Entry<String, Object> e : resultTags.entrySet()) {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", e.getKey());
            // A Date value becomes an object holding its epoch milliseconds; for example, 1000
            // gives a value of dateTime 1000. Other values are put as they are.
            if (e.getValue() instanceof Date) {
                final JSONObject value = new JSONObject();
                value.put("dateTime", ((Date) e.getValue()).getTime());
                jsonObject.put("value", value);
            } else {
                jsonObject.put("value", e.getValue());
            }
            tags.put(jsonObject);
        }
        return tags;
    }

    @NonNull
    private static JSONArray buildDeleteTagsJson(Set<String> deleteTagNames) {
        // The array order follows the set's iteration order.
        return new JSONArray(deleteTagNames);
    }

}
