/*
 * Turns a tap on a pop-up list row into a tap-button broadcast, using the row index as the button
 * index. It opens the row's URL when one is set.
 */
package net.nortavan.logpop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import net.nortavan.logbase.Logger;

public class ListClickHandler extends ClickHandlerBase {
  private static final String TAG = "ListClickHandler";

  public ListClickHandler(final Activity activity, String messageRuleId, int variationId,
                          PopUpDisplay popUpDisplay) {
    super(activity, messageRuleId, variationId, popUpDisplay);
  }

  /**
   * The activity is finished in both branches, so a missing item still closes the pop-up. It just
   * sends no tap event.
   */
  public void onItemClick(int index) {
    Item item = popUpDisplay.getItem(index);
    if (item == null) {
      Logger.lib.e(TAG, "item is unexpectedly null. index: " + index +
          ", popUpDisplay: " + popUpDisplay);
    } else {
      String userParam = item.tappedUserParam();
      String url = item.tappedUrl();

      Intent intent = LogPop.makeTapButtonBroadcastIntent(messageRuleId, variationId, index, userParam);
      LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
      // A null tappedUrl means the tap only reports the event and opens nothing.
      if (url != null) {
        openUrl(url);
      }
    }
    activity.finish();
  }
}
