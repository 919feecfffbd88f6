package net.nortavan.logpush;

import org.json.JSONObject;

/**
 * Receives the custom_field object of an opened push.
 */
public interface CustomFieldHandler {
    void handleCustomField(JSONObject customField);
}
