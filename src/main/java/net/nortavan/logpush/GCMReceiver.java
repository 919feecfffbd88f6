/*
 * Broadcast receiver that splits incoming intents by action. Registration intents set flag 2 on
 * the stored device ID when they carry an "unregistered" extra. Every other intent is classified
 * through GoogleCloudMessaging. When it is a "gcm" message with text, it is parsed into an
 * LPMessage and shown as a notification by GCMHandler. After either branch, the intent is also
 * passed to the ReceiverHub superclass.
 */
package net.nortavan.logpush;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import net.nortavan.logbase.DeviceIdRepository;
import net.nortavan.logbase.DeviceIdRepositoryFactory;
import net.nortavan.logbase.Logger;

public class GCMReceiver extends ReceiverHub {
    public static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String TAG = "GCMReceiver";
    public static final String UNREGISTERED = "unregistered";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!REGISTRATION_ACTION.equals(action)) {
            try {
                String messageType = GoogleCloudMessaging.getInstance(context).getMessageType(intent);
                // getMessageType returns null for intents that are not GCM messages. Only the
                // "gcm" type is acted on; other types, such as deleted-message notices, are only
                // logged.
                if (messageType != null) {
                    switch (messageType) {
                        case "gcm":
                            Logger.lib.v(TAG, "intent:" + intent.getExtras());
                            LPMessage message = LPMessage.parse(intent);
                            // A payload without push_token parses to null, and one without message
                            // text is dropped here, so neither shows a notification.
                            if (message != null && message.getMessage() != null) {
                                new GCMHandler().showNotification(context, intent, message);
                            }
                            break;
                        default:
                            Logger.lib.v(TAG, "Unhandled GCM messageType: " + messageType);
                            break;
                    }
                } else {
                    Logger.lib.v(TAG, "Non GCM message");
                }
            } catch (RuntimeException e) {
                // Runtime failures while classifying, parsing or showing are logged and not
                // rethrown, so the superclass call below still runs.
                Logger.user.e(TAG, e);
            }
        } else {
            handleRegistrationIntent(context, intent);
        }
        // Placed after both branches, so ReceiverHub also sees registration intents.
        super.onReceive(context, intent);
    }

    private void handleRegistrationIntent(Context context, Intent intent) {
        // Only the presence of the extra is checked; its value is ignored.
        if (intent.getStringExtra(UNREGISTERED) != null) {
            DeviceIdRepository repository = DeviceIdRepositoryFactory.getInstance(context);
            Logger.lib.i(TAG, "Received unregistered.");
            // Flag 2 is set here, while LPInstanceIDListenerService sets flag 1 on token refresh.
            repository.setFlag(2);
        }
    }
}
