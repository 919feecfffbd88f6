/*
 * Sends an error description to the fixed ERROR_URL endpoint as a PostJsonTask. The body carries
 * the error text, the OS name and version, the device name, and three memory figures read from
 * Debug.MemoryInfo. PostJsonTask never reports this task's own build failures, so a failing report
 * cannot trigger another report.
 */
package net.nortavan.logbase;

import android.os.Debug;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class SendErrorTask extends PostJsonTask {

    public static final String ERROR_URL = "https://sdk-api.vendor.example/error";
    private static final String TAG = SendErrorTask.class.getSimpleName();
    private final String error;

    SendErrorTask(String error) {
        this.error = error;
    }

    @Override
    protected JSONObject genJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("error", this.error);
        json.put("os", "Android");
        json.put("osVersion", DeviceInfo.getOsVersion());
        json.put("name", DeviceInfo.getDeviceName());

        Debug.MemoryInfo meminfo = new Debug.MemoryInfo();
        // getMemoryInfo fills the given object in place; the totals are read from it afterwards.
        Debug.getMemoryInfo(meminfo);
        json.put("totalMemory", meminfo.getTotalPss());
        json.put("usedMemory", meminfo.getTotalPrivateDirty());
        json.put("maxMemory", meminfo.getTotalSharedDirty());

        return json;
    }

    @Override
    protected URL getUrl() throws MalformedURLException {
        // The URL comes from a constant on every attempt, so a malformed URL fails every retry the
        // same way.
        return new URL(ERROR_URL);
    }

    @Override
    public String getName() {
        return "SendErrorTask";
    }
}
