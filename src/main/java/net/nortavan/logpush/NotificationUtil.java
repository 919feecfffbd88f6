/*
 * Builds and posts the library's push notifications, deriving icon, title and accent colour from
 * the host application's manifest meta-data and resources. buildNotification gathers the
 * ApplicationInfo once and passes it to getIcon, getTitle and getAccentColor, then attaches a
 * PendingIntent that opens the app's launch activity carrying the push intent's extras. notify
 * posts the result under the fixed NOTIFICATION_ID, so each new notification replaces the last,
 * and briefly wakes the screen. On API 26+ createDefaultChannel should run before posting, because
 * every notification is built for DEFAULT_CHANNEL_ID.
 */
package net.nortavan.logpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import lombok.NonNull;

import net.nortavan.logbase.Logger;

/**
 * Utility for notification.
 */
class NotificationUtil {

    /**
     * Value Resources.getIdentifier returns when no match exists, so it is used throughout to mean
     * "no resource found".
     */
    public static final int NO_RESOURCE = 0;
    public static final int DEFAULT_ICON = android.R.drawable.sym_def_app_icon;
    /**
     * Ten seconds, the time notify keeps the screen awake after posting.
     */
    public static final long DEFAULT_WAKELOCK_DURATION_MILLIS = 10000;
    public static final String ICON_KEY = "net.nortavan.logpush.icon";
    public static final String ACCENT_COLOR_KEY = "net.nortavan.logpush.accent.color";
    public static final String ALPHA_ONLY_ICON_KEY = "net.nortavan.logpush.icon.alphaOnly";
    public static final String DEFAULT_ALPHA_ONLY_RESOURCE = "lp_ic_alpha_only";
    /**
     * Lookup order for icon names: a mipmap match is used before a drawable of the same name.
     */
    public static final String[] ICON_DEF_TYPES = {"mipmap", "drawable"};
    /**
     * Shared by every notification and by the PendingIntent request code, so a new push replaces
     * the previous notification and its intent.
     */
    public static final int NOTIFICATION_ID = 0;

    /**
     * The builder and createDefaultChannel both use this id, so the channel created there is the
     * one notifications are posted to.
     */
    private static final String DEFAULT_CHANNEL_ID = "logbase";

    private static final String TAG = "NotificationUtil";

    static Notification buildNotification(
            @NonNull final Context context,
            @NonNull final Intent intent,
            @NonNull final LPMessage message,
            final Bitmap bitmap) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (intent == null) {
            throw new NullPointerException("intent");
        }
        if (message == null) {
            throw new NullPointerException("message");
        }

        // If the package lookup fails, info stays null and every helper falls back: default icon,
        // message title or "", and no accent colour.
        final PackageManager pm = context.getPackageManager();
        final String pkg = context.getPackageName();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.lib.d(TAG, "Can't get ApplicationInfo", e);
        }
        final int icon = getIcon(info, context);
        final CharSequence title = getTitle(message, pm, info);
        final Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message.getMessage())
                .setTicker(message.getMessage())
                .setAutoCancel(true)
                .setSound(sound);
        final Integer color = getAccentColor(info);
        if (color != null) {
            builder.setColor(color);
        }
        final PendingIntent pendingIntent = createPendingIntent(context, intent);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        // Without a bitmap, BigTextStyle lets long text expand; with one, the picture is shown
        // expanded with the text as its summary and also as the large icon.
        if (bitmap == null) {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(message.getMessage())
                    .setBigContentTitle(title));
        } else {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setSummaryText(message.getMessage()))
                    .setLargeIcon(bitmap);
        }

        return builder.build();
    }

    /**
     * Any RuntimeException from posting or from the wake lock is logged rather than thrown; if
     * posting fails, the screen is not woken.
     */
    static void notify(
            @NonNull final Context context,
            final Notification notification) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            try {
                notificationManager.notify(NOTIFICATION_ID, notification);
                wakeLock(context, DEFAULT_WAKELOCK_DURATION_MILLIS);
            } catch (RuntimeException e) {
                Logger.user.e(TAG, e);
            }
        } else {
            Logger.user.w(TAG, "Failed to get NotificationManager");
        }
    }

    /**
     * Icon precedence, lowest to highest: DEFAULT_ICON, the app icon, the ICON_KEY meta-data
     * entry, then on Lollipop+ the ALPHA_ONLY_ICON_KEY entry or a resource named lp_ic_alpha_only.
     * Example: no ICON_KEY entry, app icon set, target SDK 21 on an API 23 device, no alpha-only
     * entry but a drawable lp_ic_alpha_only exists, giving that drawable.
     */
    private static int getIcon(
            final ApplicationInfo info, @NonNull final Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }

        int icon = DEFAULT_ICON;
        if (info != null) {
            final Resources res = context.getResources();
            final int defIcon = getResourceIdFromMetaData(
                    info.metaData, info.packageName, res, ICON_DEF_TYPES, ICON_KEY);
            if (defIcon != NO_RESOURCE) {
                icon = defIcon;
            } else if (info.icon != NO_RESOURCE) {
                icon = info.icon;
            }

            // Both the device and the app's target SDK must be Lollipop or later before an
            // alpha-only icon replaces the one chosen above.
            final boolean isRuntimeAfterLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            final boolean isTargetSdkAfterLollipop =
                    info.targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP;
            if (isRuntimeAfterLollipop && isTargetSdkAfterLollipop) {
                final int alphaIcon = getResourceIdFromMetaData(
                        info.metaData, info.packageName, res, ICON_DEF_TYPES, ALPHA_ONLY_ICON_KEY);
                if (alphaIcon != NO_RESOURCE) {
                    icon = alphaIcon;
                } else {
                    final int id = findIdentifier(
                            res, DEFAULT_ALPHA_ONLY_RESOURCE, ICON_DEF_TYPES, info.packageName);
                    // If no alpha-only resource exists, the icon chosen from meta-data or the app
                    // icon is kept.
                    icon = (id != NO_RESOURCE) ? id : icon;
                }
            }
        }
        return icon;
    }

    /**
     * Returns null when there is no meta-data, no ACCENT_COLOR_KEY entry, an entry of another
     * type, or a string Color.parseColor rejects; the caller then sets no colour. An Integer is
     * taken as an ARGB value as-is, and a string such as "#FF0000" parses to 0xFFFF0000.
     */
    private static Integer getAccentColor(final ApplicationInfo info) {
        Integer color = null;
        if (info != null && info.metaData != null && info.metaData.containsKey(ACCENT_COLOR_KEY)) {
            final Object obj = info.metaData.get(ACCENT_COLOR_KEY);
            if (obj instanceof Integer) {
                color = (Integer) obj;
            } else if (obj instanceof String) {
                try {
                    color = Color.parseColor((String) obj);
                } catch (IllegalArgumentException ignore) {
                    // ignore
                }
            }
        }
        return color;
    }

    private static PendingIntent createPendingIntent(
            @NonNull Context context, final Intent intent) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        PackageManager pm = context.getPackageManager();
        // The launcher activity is reused so tapping the notification opens the app's entry point;
        // without one, no content intent is set.
        Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            Logger.user.e(TAG, "getLaunchIntentForPackage(" + context.getPackageName() + ") returns null."
                    + " Please set a main activity for android.intent.category.INFO"
                    + " or android.intent.category.LAUNCHER in AndroidManifest.xml.");
            return null;
        } else {
            // Copies every extra of the received push intent so the opened activity can read the
            // payload.
            launchIntent.putExtras(intent);
            // FLAG_UPDATE_CURRENT with the fixed request code replaces the extras of any earlier
            // pending intent with those of the newest push.
            return PendingIntent.getActivity(
                    context, NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private static CharSequence getTitle(
            @NonNull final LPMessage message,
            @NonNull final PackageManager pm,
            final ApplicationInfo info) {
        if (message == null) {
            throw new NullPointerException("message");
        }
        if (pm == null) {
            throw new NullPointerException("manager");
        }

        // An explicit message title wins; otherwise the application label is used, and "" when
        // neither is available.
        CharSequence title;
        if (message.getTitle() != null) {
            title = message.getTitle();
        } else if (info == null) {
            title = "";
        } else {
            title = pm.getApplicationLabel(info);
            if (title == null) {
                title = "";
            }
        }
        return title;
    }

    private static int findIdentifier(
            @NonNull final Resources res,
            @NonNull final String name,
            @NonNull final String[] defTypes,
            @NonNull final String defPackage) {
        if (res == null) {
            throw new NullPointerException("resources");
        }
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (defTypes == null) {
            throw new NullPointerException("defTypes");
        }
        if (defPackage == null) {
            throw new NullPointerException("defPackage");
        }

        // Returns the first type in defTypes that resolves name in defPackage, or NO_RESOURCE if
        // none does.
        for (String type : defTypes) {
            final int id = res.getIdentifier(name, type, defPackage);
            if (id != NO_RESOURCE) {
                return id;
            }
        }
        return NO_RESOURCE;
    }

    private static int getResourceIdFromMetaData(
            final Bundle metaData,
            @NonNull final String packageName,
            @NonNull final Resources res,
            @NonNull final String[] defTypes,
            @NonNull final String metaDataKey) {
        // A missing meta-data bundle is an ordinary case (no entries declared), so it returns
        // NO_RESOURCE before the argument checks.
        if (metaData == null) {
            return NO_RESOURCE;
        }
        if (packageName == null) {
            throw new NullPointerException("packageName");
        }
        if (res == null) {
            throw new NullPointerException("resources");
        }
        if (defTypes == null) {
            throw new NullPointerException("defTypes");
        }
        if (metaDataKey == null) {
            throw new NullPointerException("metaDataKey");
        }

        // An Integer is taken directly as a resource id. A String is resolved by name in this
        // package's mipmap, then drawable, types. No meta-data, a missing key or any other type
        // gives NO_RESOURCE.
        final Object obj = metaData.get(metaDataKey);
        int icon = NO_RESOURCE;
        if (obj instanceof Integer) {
            icon = (Integer) obj;
        } else if (obj instanceof String) {
            final String name = (String) obj;
            icon = findIdentifier(res, name, defTypes, packageName);
        }
        return icon;
    }

    /**
     * The lock is acquired with a timeout and never released here; the timeout ends it.
     * FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on.
     */
    static void wakeLock(
            @NonNull final Context context, final Long durationInMillis) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            PowerManager.WakeLock wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
            wakeLock.acquire(durationInMillis);
        }
    }

    static void createDefaultChannel(
            @NonNull final Context context, final String channelName) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        // Notification channels exist only from API 26 (O), so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String name = channelName;
            // A null or empty name falls back to the library's string resource.
            if (TextUtils.isEmpty(channelName)) {
                name = context.getString(R.string.net_nortavan_logpush_default_channel_name);
            }

            NotificationChannel channel =
                    new NotificationChannel(DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
