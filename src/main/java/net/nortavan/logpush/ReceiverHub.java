/*
 * Fans one broadcast out to the receivers listed under RECEIVERS_KEY in this receiver's own
 * manifest meta-data. On each broadcast, onReceive reads the comma-separated class names,
 * getBroadcastReceivers builds a new instance of each through instantiateReceiver, and each is
 * called in list order with the same context and intent. Entries that cannot be loaded or cast,
 * and receivers that throw RuntimeException, are logged and skipped, so the other receivers still
 * run.
 */
package net.nortavan.logpush;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.nortavan.logbase.Logger;

/**
 * Relay {@link android.content.Intent}s to {@link BroadcastReceiver}s specified on {@code AndroidManifest.xml}.
 * <pre>
 * {@code
 * <receiver android:name="net.nortavan.logpush.ReceiverHub" android:exported="false">
 *     <meta-data
 *         android:name="net.nortavan.logpush.ReceiverHub.RECEIVERS"
 *         android:value="com.example.CustomReceiver,com.example.CustomReceiver2,..." />
 * </receiver>
 * }
 * </pre>
 */
public class ReceiverHub extends BroadcastReceiver {

    /**
     * Key of {@code RECEIVERS} that is defined at {@code AndroidManifest.xml}
     * to specify {@link BroadcastReceiver}s. Separate classes with commas.
     */
    public static final String RECEIVERS_KEY = "net.nortavan.logpush.ReceiverHub.RECEIVERS";

    private static final String TAG = "ReceiverHub";

    @NonNull
    private static List<BroadcastReceiver> getBroadcastReceivers(final String s) {
        final List<BroadcastReceiver> receivers = new ArrayList<>();
        if (s != null) {
            // Blank entries from input such as "a,,b" or a trailing comma are dropped by
            // instantiateReceiver after trimming.
            for (String name : s.split(",")) {
                final BroadcastReceiver receiver = instantiateReceiver(name);
                if (receiver != null) {
                    receivers.add(receiver);
                }
            }
        }
        return receivers;
    }

    private static BroadcastReceiver instantiateReceiver(final String name) {
        BroadcastReceiver receiver = null;
        final String className = name.trim();
        if (className.length() > 0) {
            try {
                // Needs a public no-argument constructor; a class that is not a BroadcastReceiver
                // fails the cast and is caught like any load failure.
                final Class<?> clazz = Class.forName(className);
                receiver = (BroadcastReceiver) clazz.newInstance();
            } catch (Exception e) {
                Logger.user.e(TAG, e);
            }
        }
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final PackageManager pm = context.getPackageManager();
        // getClass() makes a subclass registered in the manifest read its own meta-data rather
        // than ReceiverHub's.
        final ComponentName cn = new ComponentName(context, getClass());
        try {
            final ActivityInfo info = pm.getReceiverInfo(cn, PackageManager.GET_META_DATA);
            // A missing bundle or key yields null, which produces an empty list, so the broadcast
            // is silently dropped.
            final String s = (info.metaData != null) ? info.metaData.getString(RECEIVERS_KEY) : null;
            final List<BroadcastReceiver> receivers = getBroadcastReceivers(s);
            for (BroadcastReceiver receiver : receivers) {
                try {
                    receiver.onReceive(context, intent);
                } catch (RuntimeException e) {
                    Logger.user.e(TAG, e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.user.e(TAG, e);
        }
    }
}
