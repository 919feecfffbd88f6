/*
 * Immutable holder of the configuration the push tasks read through Lombok-generated getters such
 * as getBaseUrl. Lombok's null checks make the all-arguments constructor throw
 * NullPointerException for any null @NonNull field.
 */
package net.nortavan.logpush;

import android.content.Context;

import lombok.AllArgsConstructor;
import lombok.NonNull;
import lombok.Value;

import net.nortavan.logbase.LBEnvironment;
import net.nortavan.logpush.v2.LogPushParams;

@Value
@AllArgsConstructor
class Settings {

    @NonNull
    Context context;
    @NonNull
    String baseUrl;
    @NonNull
    String applicationId;
    @NonNull
    String secretKey;
    @NonNull
    String senderId;
    @NonNull
    LBEnvironment environment;
    OnGetTokenListener onGetTokenListener;
    OnErrorTokenListener onErrorTokenListener;

    /**
     * Flattens LogPushParams, taking the shared fields from commonParams() and the push-specific
     * ones from params itself.
     */
    Settings(LogPushParams params) {
        this(
                params.commonParams().applicationContext(),
                params.commonParams().baseUrl(),
                params.commonParams().applicationId(),
                params.commonParams().secretKey(),
                params.senderId(),
                params.commonParams().environment(),
                params.onGetTokenListener(),
                params.onErrorTokenListener()
        );
    }
}
