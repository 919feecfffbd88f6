/*
 * Runs pop-up display and delivers pop-up events to the app's handler through local broadcasts.
 * The static make*Intent methods build the broadcasts that pop-up screens send. The receivers
 * registered in the constructor turn each broadcast into an info object and call the handler.
 * trigger runs TriggerPopUpUseCase with a UseCaseCallback, which asks willDisplay, starts
 * PopUpActivity and registers a one-shot receiver that reports displayed() on resume. The
 * alreadyDisplayed flag is shared between that callback and the destroy receiver.
 */
package net.nortavan.logpop;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import net.nortavan.logbase.LogBrain;
import net.nortavan.logbase.Logger;
import net.nortavan.logbase.ThreadUtil;

/**
 * Entry point for triggering pop-ups.
 */
public class LogPop {

  private static final String TAG = "LogPop";
  private static final String ACTION_CLOSE = "net.nortavan.logpop.close";
  private static final String ACTION_TAP_BUTTON = "net.nortavan.logpop.tapButton";
  private static final String ACTION_RESUME_POP_UP = "net.nortavan.logpop.ResumePopUp";
  private static final String ACTION_DESTROY_POP_UP = "net.nortavan.logpop.destroyPopUp";
  /**
   * These extra keys are shared by the intent builders and the receivers, so changing one side
   * alone breaks the round trip. Receivers read a missing int extra as -1.
   */
  private static final String EXTRA_MESSAGE_RULE_ID = "messageRuleId";
  private static final String EXTRA_VARIATION_ID = "variationId";
  private static final String EXTRA_BUTTON_INDEX = "buttonIndex";
  private static final String EXTRA_USER_PARAM = "userParam";

  private final PopUpRecordRepository popUpRecordRepository;
  @NonNull private final PopUpEventHandler handler;
  private final Context context;
  private LogPopParams params;
  /**
   * Set true once PopUpActivity has been started and cleared by the destroy broadcast.
   * UseCaseCallback.isAlreadyDisplayed exposes it to the use case.
   */
  private boolean alreadyDisplayed = false;

  /* package */ LogPop(final LogPopParams params, LogBrain logBrain) {
    this.params = params;
    context = params.applicationContext();
    PopUpEventHandler handler = params.popUpEventHandler();
    // The handler field is never null: a missing app handler falls back to
    // DefaultPopUpEventHandler. Every callback also goes through the logging wrapper.
    this.handler = new LoggingPopUpEventHandler(
        logBrain, handler != null ? handler : new DefaultPopUpEventHandler());
    popUpRecordRepository = new PopUpRecordRepositoryImpl(params.applicationContext());

    // Receivers are registered only on API 15 and above, the same gate trigger uses. On older
    // devices no pop-up events are delivered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      LocalBroadcastManager.getInstance(context)
        .registerReceiver(closeActionReceiver(), new IntentFilter(ACTION_CLOSE));
      LocalBroadcastManager.getInstance(context)
          .registerReceiver(tapButtonActionReceiver(), new IntentFilter(ACTION_TAP_BUTTON));
      LocalBroadcastManager.getInstance(context)
          .registerReceiver(destroyPopUpActionReceiver(), new IntentFilter(ACTION_DESTROY_POP_UP));
    }
  }

  /**
   * Consumed by closeActionReceiver, which passes the rule id and variation to handler.closed.
   */
  static Intent makeCloseBroadcastIntent(String messageRuleId, int variationId) {
    Intent intent = new Intent(ACTION_CLOSE);
    intent.putExtra(EXTRA_MESSAGE_RULE_ID, messageRuleId);
    intent.putExtra(EXTRA_VARIATION_ID, variationId);
    return intent;
  }

  /**
   * Consumed by tapButtonActionReceiver. ListClickHandler sends it with the tapped row index as
   * buttonIndex.
   */
  static Intent makeTapButtonBroadcastIntent(String messageRuleId, int variationId,
                                             int buttonIndex, String userParam) {
    Intent intent = new Intent(ACTION_TAP_BUTTON);
    intent.putExtra(EXTRA_MESSAGE_RULE_ID, messageRuleId);
    intent.putExtra(EXTRA_VARIATION_ID, variationId);
    intent.putExtra(EXTRA_BUTTON_INDEX, buttonIndex);
    intent.putExtra(EXTRA_USER_PARAM, userParam);
    return intent;
  }

  /**
   * Carries no extras. Its only effect here is clearing alreadyDisplayed so a later trigger can
   * show a pop-up.
   */
  static Intent makeDestroyPopUpBroadcastIntent() {
    return new Intent(ACTION_DESTROY_POP_UP);
  }

  /**
   * Matched by the receiver registered in showPopUpDisplay. A pop-up is reported as displayed only
   * when both rule id and variation are equal.
   */
  static Intent makeResumePopUpBroadcastIntent(
      String messageRuleId, int variationId) {
    Intent intent = new Intent(ACTION_RESUME_POP_UP);
    intent.putExtra(EXTRA_MESSAGE_RULE_ID, messageRuleId);
    intent.putExtra(EXTRA_VARIATION_ID, variationId);
    return intent;
  }

  /** Triggers a PopUp.
   *
   * @param triggerId Trigger-ID
   */
  @Deprecated
  public void trigger(String triggerId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      Logger.lib.v(TAG, "triggered: " + triggerId);
      // A new use case is built on each trigger. The callback is an inner class, so it reads this
      // LogPop's handler and flag.
      new TriggerPopUpUseCase(popUpRecordRepository)
          .execute(context, triggerId, new UseCaseCallback());
     }
  }

  /** Gets parameters.
   *
   * @return LogPopParams.
   */
  LogPopParams getParams() {
    return params;
  }

  private BroadcastReceiver closeActionReceiver() {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Exceptions thrown by the app handler are caught and logged, so a faulty handler cannot
        // break broadcast delivery. A missing rule id arrives as null, a missing variation as -1.
        try {
          CloseInfo closeInfo = CloseInfo.builder()
              .setMessageRuleId(intent.getStringExtra(EXTRA_MESSAGE_RULE_ID))
              .setVariationId(intent.getIntExtra(EXTRA_VARIATION_ID, -1))
              .build();
          Logger.lib.v(TAG, "Calling closed(): " + closeInfo);
          handler.closed(closeInfo);
        } catch (RuntimeException e) {
          Logger.user.e(TAG, "closed() caused an exception", e);
        }
      }
    };
  }

  private BroadcastReceiver tapButtonActionReceiver() {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          ButtonTapInfo buttonTapInfo = ButtonTapInfo.builder()
              .setMessageRuleId(intent.getStringExtra(EXTRA_MESSAGE_RULE_ID))
              .setVariationId(intent.getIntExtra(EXTRA_VARIATION_ID, -1))
              .setButtonIndex(intent.getIntExtra(EXTRA_BUTTON_INDEX, -1))
              .setUserParam(intent.getStringExtra(EXTRA_USER_PARAM))
              .build();
          Logger.lib.v(TAG, "Calling buttonTapped: " + buttonTapInfo);
          // Tap events pass through LoggingPopUpEventHandler, which forwards them to the app
          // handler and logs them.
          handler.buttonTapped(buttonTapInfo);
        } catch (RuntimeException e) {
          Logger.user.e(TAG, "buttonTapped() caused an exception", e);
        }
      }
    };
  }

  private BroadcastReceiver destroyPopUpActionReceiver() {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Clearing the flag lets the next trigger display again.
        alreadyDisplayed = false;
      }
    };
  }

  @VisibleForTesting
  class UseCaseCallback implements TriggerPopUpUseCase.Callback {

    /**
     * If the app's willDisplay throws, false is returned, so the pop-up is suppressed rather than
     * shown.
     */
    @Override
    public boolean willDisplay(WillDisplayInfo willDisplayInfo) {
      boolean willDisplay = false;
      try {
        Logger.lib.v(TAG, "Calling willDisplay: " + willDisplayInfo);
        willDisplay = handler.willDisplay(willDisplayInfo);
      } catch (RuntimeException e) {
        Logger.user.e(TAG, "willDisplay() caused an exception", e);
      }
      return willDisplay;
    }

    @Override
    public void showPopUpDisplay(final String messageRuleId,
                                 final int variationId,
                                 final PopUpDisplay popUpDisplay) {
      // One receiver exists per shown pop-up and stays registered until a resume broadcast
      // carrying the same rule id and variation arrives. For rule "a", variation 2, a resume for
      // "a", 1 is ignored. A null messageRuleId never matches.
      final BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              String resumedMessageRuleId = intent.getStringExtra(EXTRA_MESSAGE_RULE_ID);
              int resumedVariationId = intent.getIntExtra(EXTRA_VARIATION_ID, -1);
              if (messageRuleId != null && messageRuleId.equals(resumedMessageRuleId) &&
                  variationId == resumedVariationId) {
                Logger.lib.d(TAG, "Resumed broadcast received. Unregistering self.");
                // Unregistering on the first match makes displayed() fire once per pop-up, even if
                // the activity resumes again.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);

                // displayed() runs on the main thread. If posting fails, it is only logged and the
                // handler is not told.
                boolean posted = ThreadUtil.postToMainThread(new Runnable() {
                  @Override
                  public void run() {
                    DisplayInfo displayInfo = DisplayInfo.builder()
                        .setMessageRuleId(messageRuleId)
                        .setVariationId(variationId)
                        .setUserParam(popUpDisplay.displayedUserParam())
                        .build();
                    Logger.lib.v(TAG, "Calling displayed(): " + displayInfo);
                    try {
                      handler.displayed(displayInfo);
                    } catch (RuntimeException e) {
                      Logger.user.e(TAG, "An exception is thrown while displayed()", e);
                    }
                  }
                });
                if (!posted) {
                  Logger.lib.e(TAG, "Posting displayed() call on a main thread failed");
                }
              }
            }
          };
      // The receiver is registered before startActivity, so no resume broadcast from the new
      // activity can arrive before it exists.
      LocalBroadcastManager.getInstance(context)
          .registerReceiver(resumeReceiver, new IntentFilter(ACTION_RESUME_POP_UP));

      try {
        Intent intent = PopUpActivity.makeIntent(context, messageRuleId, variationId, popUpDisplay);
        LogPop.this.context.startActivity(intent);
        // Set only after startActivity returns. If PopUpActivity is not declared, the flag stays
        // false, the receiver is dropped and a later trigger may try again.
        alreadyDisplayed = true;
      } catch (ActivityNotFoundException e) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(resumeReceiver);
        Log.e(TAG, "Failed to start PopUpActivity. " +
            "Declare PopUpActivity in AndroidManifest.xml", e);
      }
    }

    @Override
    public boolean isAlreadyDisplayed() {
      // The flag is read from the outer LogPop, so it reflects the destroy broadcast as well.
      return LogPop.this.alreadyDisplayed;
    }
  }
}
