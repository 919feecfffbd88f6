/*
 * Searches the message-rule repository for a trigger and date on a background thread and hands the
 * results to a callback. makeIntent packs the trigger, the date and a ResultReceiver that wraps
 * the callback. onHandleIntent reads them back, runs the search and sends the list in a Bundle
 * with RESULT_OK. The receiver has no Handler, so the callback runs on the thread that sends the
 * result, not the main thread.
 */
package net.nortavan.logpop;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;

public class GetMessageRuleService extends IntentService {
  public static final String EXTRA_TRIGGER = "trigger";
  public static final String EXTRA_DATE = "date";
  public static final String EXTRA_RESULT_RECEIVER = "result_receiver";
  public static final String EXTRA_MESSAGE_RULES = "message_rules";
  private static final String TAG = "GetMessageRuleService";

  static Intent makeIntent(Context context, String trigger, long date, final Callback callback) {
    // This overload starts from an empty Intent.
    return makeIntent(context, trigger, date, callback, new Intent());
  }

  /**
   * A caller-supplied Intent keeps its existing extras. setClass replaces any component it already
   * targets.
   */
  static Intent makeIntent(Context context, String trigger, long date, final Callback callback, Intent intent) {
    return intent
        .setClass(context, GetMessageRuleService.class)
        .putExtra(EXTRA_TRIGGER, trigger)
        .putExtra(EXTRA_DATE, date)
        .putExtra(GetMessageRuleService.EXTRA_RESULT_RECEIVER, new ResultReceiver(null) {
          @Override
          protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The result code is ignored. The callback gets the list stored under
            // EXTRA_MESSAGE_RULES, or null if that key is absent.
            List<MessageRule> messageRules = resultData.getParcelableArrayList(EXTRA_MESSAGE_RULES);
            callback.onSuccess(messageRules);
          }
        });
  }

  public interface Callback {
    void onSuccess(List<MessageRule> messageRules);
  }

  public GetMessageRuleService() {
    super("GetMessageRuleService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    MessageRuleRepository messageRuleRepository = Injection.provideMessageRuleRepository(this);

    String trigger = intent.getStringExtra(EXTRA_TRIGGER);
    // A missing date defaults to Long.MAX_VALUE.
    long date = intent.getLongExtra(EXTRA_DATE, Long.MAX_VALUE);
    ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
    // putParcelableArrayList needs an ArrayList, so a repository result of any other List type
    // throws ClassCastException here.
    ArrayList<MessageRule> messageRules = (ArrayList<MessageRule>)messageRuleRepository
        .searchMessageRules(trigger, date);

    // The capacity of 1 matches the single entry stored below.
    Bundle resultData = new Bundle(1);
    resultData.putParcelableArrayList(EXTRA_MESSAGE_RULES, messageRules);
    // The receiver must be present, as makeIntent provides. An intent built without it fails here
    // with a NullPointerException.
    receiver.send(Activity.RESULT_OK, resultData);
  }
}
