/*
 * Holds the state shared by pop-up click handlers: the hosting activity, the rule and variation
 * ids, and the pop-up display. Its close action and URL opening are shared by subclasses such as
 * BasicClickHandler.
 */
package net.nortavan.logpop;

import android.app.Activity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import net.nortavan.logbase.IntentUtil;

abstract class ClickHandlerBase {
  final Activity activity;
  final String messageRuleId;
  final int variationId;
  final PopUpDisplay popUpDisplay;

  public ClickHandlerBase(Activity activity,
                          String messageRuleId,
                          int variationId,
                          PopUpDisplay popUpDisplay) {
    this.activity = activity;
    this.messageRuleId = messageRuleId;
    this.variationId = variationId;
    this.popUpDisplay = popUpDisplay;
  }

  /**
   * The close broadcast is sent before finish(), so listeners are told even as the activity goes
   * away.
   */
  public void close(View target) {
    LocalBroadcastManager.getInstance(activity)
        .sendBroadcast(LogPop.makeCloseBroadcastIntent(messageRuleId, variationId));
    activity.finish();
  }

  /**
   * @param urlString must be set
   */
  void openUrl(String urlString) {
    // Opening the URL is handed off to the shared utility with this activity as the context.
    IntentUtil.tryOpenUrl(activity, urlString);
  }
}
