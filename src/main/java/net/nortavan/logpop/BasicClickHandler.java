/*
 * Handles taps on a pop-up's two buttons: the first maps to index 0 and the second to index 1. A
 * tap looks up that button in the pop-up display and sends a local tap broadcast with the rule id,
 * variation id, index and user param. It then opens the button's URL if one is set. The activity
 * is finished whether or not the button was found.
 */
package net.nortavan.logpop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import net.nortavan.logbase.Logger;

public class BasicClickHandler extends ClickHandlerBase {
  private static final String TAG = "BasicClickHandler";

  public BasicClickHandler(
      Activity activity, String messageRuleId, int variationId, PopUpDisplay popUpDisplay) {
    super(activity, messageRuleId, variationId, popUpDisplay);
  }

  /**
   * The public single-View signature lets a layout's click binding call this method directly.
   */
  public void onClickButton1(View target) {
    onClickButton(0);
  }

  public void onClickButton2(View target) {
    onClickButton(1);
  }

  private void onClickButton(int buttonIndex) {
    Button button = popUpDisplay.getButton(buttonIndex);
    // A missing button is only logged. No tap broadcast is sent, but the activity is still
    // finished below.
    if (button == null) {
      Logger.lib.e(TAG, "button is unexpectedly null. index: " + buttonIndex + ", " +
          "popUpDisplay: " + popUpDisplay);
    } else {
      String userParam = button.tappedUserParam();
      String tappedUrl = button.tappedUrl();

      Intent intent = LogPop.makeTapButtonBroadcastIntent(
          messageRuleId,
          variationId,
          buttonIndex,
          userParam);
      // A local broadcast reaches only receivers registered in this app's process.
      LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

      // The tap is broadcast before any URL opens, so listeners hear about it even when the URL
      // then launches another screen.
      if (tappedUrl != null) {
        openUrl(tappedUrl);
      }
    }
    // This runs on both branches, so every tap closes the pop-up.
    activity.finish();
  }
}
