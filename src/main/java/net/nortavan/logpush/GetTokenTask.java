/*
 * Retryable background task that fetches a GCM registration token from InstanceID for the sender
 * ID held in Settings, with scope "GCM". An IOException from the fetch is wrapped in
 * RetryableException, which marks the failure as one to retry rather than a final error. When the
 * base task gives up or finishes, the optional callbacks given at construction receive the last
 * error or the token.
 */
package net.nortavan.logpush;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import lombok.NonNull;

import net.nortavan.logbase.Logger;
import net.nortavan.logbase.RetryableException;
import net.nortavan.logbase.RetryableTask;
import net.nortavan.logbase.RichHandler;
import net.nortavan.logbase.TaskException;
import net.nortavan.logbase.ThreadAssert;

final class GetTokenTask extends RetryableTask<String> {
    private static final String TAG = "GetTokenTask";
    private final Function1<String, Void> onFinishedFunc;
    private final Function1<Throwable, Void> onGiveUpFunc;
    private final Settings settings;

    /**
     * Either callback may be null; onGiveUp and onFinished then do nothing.
     */
    GetTokenTask(@NonNull Settings settings, Function1<String, Void> onFinished, Function1<Throwable, Void> onGiveUp) {
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        this.settings = settings;
        this.onFinishedFunc = onFinished;
        this.onGiveUpFunc = onGiveUp;
    }

    /**
     * Builds a task with both callbacks null, so finishing or giving up has no effect beyond the
     * base class.
     */
    GetTokenTask(@NonNull Settings settings) {
        this(settings, null, null);
        if (settings == null) {
            throw new NullPointerException("settings");
        }
    }

    private static String getGCMToken(Context context, String senderID) throws IOException {
        // Checked first because the InstanceID token call blocks, so this must run on a worker
        // thread.
        ThreadAssert.assertNotMainThread();
        Logger.lib.v(TAG, "Start getToken()");
        String scope = "GCM";
        String token = InstanceID.getInstance(context).getToken(senderID, scope);
        Logger.lib.d(TAG, "Got token from InstanceID: " + token);
        return token;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String attempt(RichHandler handler) throws TaskException {
        try {
            // Context and sender ID are read from settings again on each attempt.
            return getGCMToken(this.settings.getContext(), this.settings.getSenderId());
        } catch (IOException e) {
            Logger.lib.i(TAG, "Failed to getToken()", e);
            throw new RetryableException(e);
        }
    }

    @Override
    public void onGiveUp(Throwable lastError) {
        if (this.onGiveUpFunc != null) {
            this.onGiveUpFunc.apply(lastError);
        }
    }

    @Override
    public void onFinished(String result) {
        if (this.onFinishedFunc != null) {
            this.onFinishedFunc.apply(result);
        }
    }
}
