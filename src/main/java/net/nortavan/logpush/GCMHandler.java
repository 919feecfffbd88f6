package net.nortavan.logpush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.nortavan.logbase.GlobalHandlers;
import net.nortavan.logbase.Logger;

/**
 * Shows the notification of a received push on the worker thread, in the order the pushes arrived.
 * A big picture is downloaded there first; without one, or when it can't be read, the notification
 * is shown with text only.
 */
class GCMHandler {
    private static final String TAG = "GCMHandler";

    void showNotification(final Context context, final Intent intent, final LPMessage message) {
        final String bigPictureUrl = message.getBigPictureUrl();
        GlobalHandlers.handlers.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = bigPictureUrl == null ? null : fetchBitmap(bigPictureUrl);
                NotificationUtil.notify(context, NotificationUtil.buildNotification(context, intent, message, bitmap));
            }
        });
    }

    private static Bitmap fetchBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.lib.w(TAG, "Failed to fetch big picture: " + url, e);
            return null;
        }
    }
}
