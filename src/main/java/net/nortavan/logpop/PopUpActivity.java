/*
 * Shows a pop-up as a full activity built from the PopUpDisplay, message rule id and variation id
 * carried in its intent. onCreate picks a data-binding layout by the display's type, and for list
 * displays by its item layout. It then gives that layout a click handler holding the same three
 * values. onResume and onDestroy report the pop-up's state through local broadcasts whose intents
 * LogPop builds.
 */
package net.nortavan.logpop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import net.nortavan.logbase.Logger;
import net.nortavan.logpush.R;
import net.nortavan.logpush.databinding.PopUpActivityBasicBinding;
import net.nortavan.logpush.databinding.PopUpActivityImageBinding;
import net.nortavan.logpush.databinding.PopUpActivityListFullBinding;
import net.nortavan.logpush.databinding.PopUpActivityListLeftBinding;
import net.nortavan.logpush.databinding.PopUpActivityListRightBinding;

public class PopUpActivity extends Activity {
  private static final String TAG = "PopUpActivity";
  private static final String EXTRA_MESSAGE_RULE_ID = "messageRuleId";
  private static final String EXTRA_VARIATION_ID = "variationId";
  private static final String EXTRA_POP_UP_DISPLAY = "popUpDisplay";

  /**
   * Read from the intent in onCreate; onResume reuses the rule and variation ids in its broadcast.
   */
  private String messageRuleId;
  private int variationId;
  private PopUpDisplay popUpDisplay;

  /**
   * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity. The
   * PopUpDisplay travels as a Parcelable extra.
   */
  public static Intent makeIntent(Context context, String messageRuleId, int variationId, PopUpDisplay popUpDisplay) {
    Intent intent = new Intent(context, PopUpActivity.class);
    intent.putExtra(EXTRA_MESSAGE_RULE_ID, messageRuleId);
    intent.putExtra(EXTRA_VARIATION_ID, variationId);
    intent.putExtra(EXTRA_POP_UP_DISPLAY, popUpDisplay);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    popUpDisplay = getIntent().getParcelableExtra(EXTRA_POP_UP_DISPLAY);
    messageRuleId = getIntent().getStringExtra(EXTRA_MESSAGE_RULE_ID);
    // A missing variation extra becomes -1.
    variationId = getIntent().getIntExtra(EXTRA_VARIATION_ID, -1);
    // Without a display extra no layout is set.
    if (popUpDisplay != null) {

      // Only the binding for the chosen layout is assigned; the others stay null and are never
      // used.
      PopUpActivityBasicBinding basicBinding = null;
      PopUpActivityImageBinding imageBinding = null;
      PopUpActivityListLeftBinding listLeftBinding = null;
      PopUpActivityListRightBinding listRightBinding = null;
      PopUpActivityListFullBinding listFullBinding = null;
      switch (popUpDisplay.type()) {
        case PopUpDisplay.BasicDialogDisplay:
          basicBinding = DataBindingUtil.setContentView(this, R.layout.pop_up_activity_basic);
          basicBinding.setPopUpDisplay(popUpDisplay);
          // Basic and image dialogs share BasicClickHandler, while all three list layouts use
          // ListClickHandler.
          basicBinding.setHandler(new BasicClickHandler(this, messageRuleId, variationId, popUpDisplay));
          break;
        case PopUpDisplay.ImageDialogDisplay:
          imageBinding = DataBindingUtil.setContentView(this, R.layout.pop_up_activity_image);
          imageBinding.setPopUpDisplay(popUpDisplay);
          imageBinding.setHandler(new BasicClickHandler(this, messageRuleId, variationId, popUpDisplay));
          break;
        case PopUpDisplay.ListDisplay:
          String itemLayout = popUpDisplay.itemLayout();
          if (itemLayout != null) {
            // Only the exact names LeftImage, RightImage and FullImage choose a layout; a null or
            // any other item layout sets none.
            switch (itemLayout) {
              case "LeftImage":
                listLeftBinding = DataBindingUtil.setContentView(this, R.layout.pop_up_activity_list_left);
                listLeftBinding.setPopUpDisplay(popUpDisplay);
                listLeftBinding.setHandler(new ListClickHandler(this, messageRuleId, variationId, popUpDisplay));
                break;
              case "RightImage":
                listRightBinding = DataBindingUtil.setContentView(this, R.layout.pop_up_activity_list_right);
                listRightBinding.setPopUpDisplay(popUpDisplay);
                listRightBinding.setHandler(new ListClickHandler(this, messageRuleId, variationId, popUpDisplay));
                break;
              case "FullImage":
                listFullBinding = DataBindingUtil.setContentView(this, R.layout.pop_up_activity_list_full);
                listFullBinding.setPopUpDisplay(popUpDisplay);
                listFullBinding.setHandler(new ListClickHandler(this, messageRuleId, variationId, popUpDisplay));
                break;
            }
          }
          break;
        // An unknown display type closes the activity at once, and the return skips any further
        // setup.
        default:
          finish();
          return;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Logger.lib.v(TAG, "onResume()");

    // Sent on every resume, including a return from the background, not only the first showing.
    Intent intent = LogPop.makeResumePopUpBroadcastIntent(messageRuleId, variationId);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  @Override
  protected void onDestroy() {
    // Unlike the resume broadcast, this one carries no rule or variation id.
    Intent intent = LogPop.makeDestroyPopUpBroadcastIntent();
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    super.onDestroy();
  }
}
