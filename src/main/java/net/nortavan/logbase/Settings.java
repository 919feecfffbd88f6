/*
 * Immutable AutoValue holder for the context, base URL, application id, secret key and environment
 * shared by the SDK's tasks. create instantiates the generated AutoValue_Settings, and fromParams
 * copies each value from CommonParams, taking its application context.
 */
package net.nortavan.logbase;

import android.content.Context;

import com.google.auto.value.AutoValue;

/**
 * Configurations that are commonly used by some components. (data class)
 */
@AutoValue
abstract class Settings {

    static Settings create(Context context, String baseUrl, String applicationId, String secretKey, LBEnvironment environment) {
        return new AutoValue_Settings(context, baseUrl, applicationId, secretKey, environment);
    }

    static Settings fromParams(CommonParams params) {
        return create(params.applicationContext(), params.baseUrl(), params.applicationId(), params.secretKey(), params.environment());
    }

    abstract Context context();

    abstract String baseUrl();

    abstract String applicationId();

    abstract String secretKey();

    abstract LBEnvironment environment();
}
