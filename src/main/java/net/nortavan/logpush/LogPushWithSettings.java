/*
 * Runs the push flow of getting a device token, reporting it, and handling opened notifications.
 * start() either reuses a stored push DeviceId or posts a retryable GetTokenTask. That task's
 * success callback stores the new id, posts a SendTokenTask and notifies the token listener, while
 * a failure goes to the error listener. Listener calls are posted to the main handler and guarded,
 * so a throwing listener is only logged. Intents reaching onNewIntent are parsed into an
 * LPMessage, which may send an open report, run the custom field handler, open a launch URL and
 * log a push_open event.
 */
package net.nortavan.logpush;

import android.content.Intent;
import android.support.annotation.VisibleForTesting;

import lombok.Setter;

import net.nortavan.logbase.DeviceId;
import net.nortavan.logbase.DeviceIdFactory;
import net.nortavan.logbase.DeviceIdUseCase;
import net.nortavan.logbase.EventParams;
import net.nortavan.logbase.Handlers;
import net.nortavan.logbase.IntentUtil;
import net.nortavan.logbase.LogBrain;
import net.nortavan.logbase.Logger;
import net.nortavan.logbase.Tagger;

import org.json.JSONObject;

final class LogPushWithSettings extends LogPushBase {
  private static final String TAG = "LogPushWithSettings";
  private final Settings settings;
  private final Handlers handlers;
  private final DeviceIdUseCase deviceIdUseCase;
  private final Tagger tagger;
  @Setter private CustomFieldHandler customFieldHandler;
  private final LogBrain logBrain;

  LogPushWithSettings(Settings settings, Handlers handlers, DeviceIdUseCase deviceIdUseCase, Tagger
      tagger, LogBrain logBrain) {
    this.settings = settings;
    this.handlers = handlers;
    this.deviceIdUseCase = deviceIdUseCase;
    this.tagger = tagger;
    this.logBrain = logBrain;
  }

  void start() {
    final DeviceId deviceId = deviceIdUseCase.deviceIdForPush();
    // A stored push id short-circuits the flow: the listener gets the existing token, no task is
    // posted, and the token is not resent from here.
    if (deviceId != null) {
      runOnGetTokenListener(deviceId.token());
      return;
    }

    Logger.lib.d(TAG, "No token found for push. Starting GetTokenTask.");
    handlers.getHandler().postRetryableTask(new GetTokenTask(settings, new Function1<String,
        Void>() {
      @Override public Void apply(String gcmToken) {
        // The new id is stored first, then the send is queued on the worker handler, and only then
        // is the listener notified.
        DeviceId newDeviceId = DeviceIdFactory.gcmToken(gcmToken, settings.getEnvironment());
        deviceIdUseCase.storeDeviceId(newDeviceId);
        handlers.getHandler().postRetryableTask(new SendTokenTask(settings, newDeviceId));
        runOnGetTokenListener(gcmToken);
        return null;
      }
    }, new Function1<Throwable, Void>() {
      @Override public Void apply(Throwable throwable) {
        runOnErrorTokenListener(throwable);
        return null;
      }
    }));
  }

  private void runOnErrorTokenListener(final Throwable throwable) {
    // Posted to the main handler so user code runs on that looper; a RuntimeException thrown by
    // the listener is logged instead of propagating.
    handlers.getMainHandler().post(new Runnable() {
      @Override public void run() {
        final OnErrorTokenListener listener = settings.getOnErrorTokenListener();
        if (listener != null) {
          try {
            listener.onErrorToken("Failed to get device token: " + throwable.getMessage());
          } catch (RuntimeException e) {
            Logger.user.e(TAG, "Failed to call onErrorToken()", e);
          }
        }
      }
    });
  }

  private void runOnGetTokenListener(final String token) {
    handlers.getMainHandler().post(new Runnable() {
      @Override public void run() {
        final OnGetTokenListener listener = settings.getOnGetTokenListener();
        if (listener != null) {
          try {
            listener.onGetToken(token);
          } catch (RuntimeException e) {
            Logger.user.e(TAG, "Failed to call onGetToken()", e);
          }
        }
      }
    });
  }

  @VisibleForTesting
  synchronized void handleMessage(LPMessage message) {
    DeviceId currentDeviceId = deviceIdUseCase.currentDeviceId();
    String pushToken = message.getPushToken();
    // An open is reported only when the current id is a push id and the message carries a token;
    // otherwise a warning is logged, but the custom field and launch URL steps below still run.
    if (!currentDeviceId.platform().isPush()) {
      Logger.lib.w(TAG, "LPMessage comes before storing token: " + message);
    } else if (pushToken == null) {
      Logger.lib.w(TAG, "pushToken doesn't exist");
    } else {
      SendOpenTask sendOpenTask = new SendOpenTask(settings, currentDeviceId, pushToken);
      handlers.getHandler().postRetryableTask(sendOpenTask);
    }

    JSONObject customFieldJson = message.getCustomField();
    if (customFieldHandler != null && customFieldJson != null) {
      try {
        customFieldHandler.handleCustomField(customFieldJson);
      } catch (RuntimeException e) {
        Logger.user.e(TAG, e);
      }
    }
    String launchUrl = message.getLaunchUrl();
    if (launchUrl != null) {
      IntentUtil.tryOpenUrl(settings.getContext(), launchUrl, true);
    }
  }

  void handleMessageInIntent(Intent intent) {
    LPMessage message = LPMessage.parse(intent);
    // Intents that don't parse into an LPMessage are ignored, and no event is logged for them.
    if (message != null) {
      handleMessage(message);
      EventParams params = new EventParams();
      params.putString("pushToken", message.getPushToken());
      // Logged even when the open was not sent, so pushToken here may be null. The older params
      // entry point gives no LogBrain, and then nothing is logged.
      if (logBrain != null) {
        logBrain.logEvent("push_open", params);
      }
    }
  }

  @Override public String getToken() {
    DeviceId deviceId = deviceIdUseCase.currentDeviceId();
    // Returns null until a push id is stored, for example before GetTokenTask succeeds.
    return deviceId.platform().isPush() ? deviceId.token() : null;
  }

  @Override public void onNewIntent(Intent intent) {
    Logger.lib.v(TAG, "onNewIntent() called");
    handleMessageInIntent(intent);
  }

  @Override Tagger getTagger() {
    return tagger;
  }
}
