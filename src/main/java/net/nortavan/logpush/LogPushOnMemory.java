/*
 * Placeholder LogPush used before initialization. Tag calls go straight to the shared
 * TaggerManager Tagger, there is no token, and onNewIntent only logs a warning.
 */
package net.nortavan.logpush;

import android.content.Intent;

import net.nortavan.logbase.Logger;
import net.nortavan.logbase.Tagger;
import net.nortavan.logbase.TaggerManager;

class LogPushOnMemory extends LogPushBase {
    private static final String TAG = "LogPushOnMemory";

    @Override
    public String getToken() {
        return null;
    }

    LogPushOnMemory() {
    }

    @Override
    Tagger getTagger() {
        return TaggerManager.getTagger();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.user.w(TAG, "onNewIntent() was called before LogPush is initialized");
    }
}
