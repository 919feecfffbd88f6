/*
 * Relays device ID events to a user callback through LocalBroadcastManager. onCreate and onChange
 * serialize DeviceId objects into intent extras and broadcast them. Receivers added by
 * registerCallback parse the extras back and post the callback to the main thread. Events
 * broadcast before registerCallback are not delivered to that callback. Each registerCallback call
 * adds another pair of receivers, so registering the same callback twice makes it fire twice.
 */
package net.nortavan.logbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

class DeviceIdCallbackManager {

  private static final String TAG = "DeviceIdCallbackManager";

  /**
   * Senders and receivers must use the same instance for broadcasts to reach the registered
   * receivers; the Context constructors use the process-wide one.
   */
  private final LocalBroadcastManager broadcastManager;

  /**
   * The receivers' IntentFilters match only these actions, so onCreate and onChange events each
   * reach only their own receiver.
   */
  private static final String ACTION_DEVICE_ID_ON_CREATE = "net.nortavan.logbase.ACTION_DEVICE_ID_ON_CREATE";
  private static final String ACTION_DEVICE_ID_ON_CHANGE = "net.nortavan.logbase.ACTION_DEVICE_ID_ON_CHANGE";

  // Extra data keys
  private static final String DEVICE_ID = "DEVICE_ID";
  /**
   * The extra keys must match between onChange() and its receiver, or parse would get a missing
   * string.
   */
  private static final String FROM_DEVICE_ID = "FROM_DEVICE_ID";
  private static final String TO_DEVICE_ID = "TO_DEVICE_ID";

  private final DeviceIdSerializer serializer;

  /**
   * The other two constructors delegate here, with a new DeviceIdSerializer by default.
   */
  DeviceIdCallbackManager(LocalBroadcastManager broadcastManager, DeviceIdSerializer serializer) {
    this.broadcastManager = broadcastManager;
    this.serializer = serializer;
  }

  DeviceIdCallbackManager(Context context, DeviceIdSerializer serializer) {
    this(LocalBroadcastManager.getInstance(context), serializer);
  }

  DeviceIdCallbackManager(Context context) {
    this(context, new DeviceIdSerializer());
  }

  /**
   * A null callback registers nothing, so later events are broadcast with no listener.
   */
  void registerCallback(final DeviceIdCallback callback) {
    if (callback != null) {
      // onCreate callback
      broadcastManager.registerReceiver(
          new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              // Unlike the onChange receiver, this one builds its own serializer and reads the
              // literal key "DEVICE_ID", which equals the DEVICE_ID constant written by
              // onCreate().
              DeviceIdSerializer ser = new DeviceIdSerializer();
              final DeviceId deviceId = ser.parse(intent.getStringExtra("DEVICE_ID"));

              // parse yields null for a string with the wrong part count or version, and the event
              // is then dropped without calling the callback.
              if (deviceId != null) {
                try {
                  boolean result = ThreadUtil.postToMainThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          callback.onCreate(deviceId);
                        }
                      });

                  // A false result from postToMainThread is only logged, and the callback does not
                  // run for this event.
                  if (!result) {
                    Logger.user.e(TAG, "Failed to post onCreate() to main thread");
                  }
                } catch (RuntimeException e) {
                  // A RuntimeException raised while posting is logged instead of being thrown out
                  // of onReceive.
                  Logger.user.e(TAG, "An exception raised while onCreate() deviceId: " + deviceId, e);
                }
              }
            }
          },
          new IntentFilter(ACTION_DEVICE_ID_ON_CREATE)
      );

      // onChange callback
      broadcastManager.registerReceiver(
          new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              // This receiver reuses the serializer field passed to the constructor.
              final DeviceId from = serializer.parse(intent.getStringExtra(FROM_DEVICE_ID));
              final DeviceId to = serializer.parse(intent.getStringExtra(TO_DEVICE_ID));

              // Both IDs must parse; if either fails, the change event is dropped.
              if (from != null && to != null) {
                try {
                  boolean result = ThreadUtil.postToMainThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          callback.onChange(from, to);
                        }
                      });

                  if (!result) {
                    Logger.user.e(TAG, "Failed to post onChange() to main thread");
                  }
                } catch (RuntimeException e) {
                  Logger.user.e(TAG, "An exception raised while onChange() deviceId from: " + from + " to: " + to, e);
                }
              }
            }
          },
          new IntentFilter(ACTION_DEVICE_ID_ON_CHANGE)
      );
    }
  }

  /**
   * LocalBroadcastManager delivers asynchronously through the main looper, so callbacks run after
   * this method returns.
   */
  void onCreate(DeviceId deviceId) {
    Logger.lib.i(TAG, "onCreate(): " + deviceId);

    Intent intent = new Intent(ACTION_DEVICE_ID_ON_CREATE);
    // serialize dereferences deviceId, so a null ID throws here before anything is broadcast.
    intent.putExtra(DEVICE_ID, serializer.serialize(deviceId));

    broadcastManager.sendBroadcast(intent);
  }

  void onChange(DeviceId from, DeviceId to) {
    Logger.lib.i(TAG, "onChange(): " + from + " " + to);

    Intent intent = new Intent(ACTION_DEVICE_ID_ON_CHANGE);
    intent.putExtra(FROM_DEVICE_ID, serializer.serialize(from));
    intent.putExtra(TO_DEVICE_ID, serializer.serialize(to));

    // Both IDs travel in one intent so the receiver always gets them as a pair.
    broadcastManager.sendBroadcast(intent);
  }

}
