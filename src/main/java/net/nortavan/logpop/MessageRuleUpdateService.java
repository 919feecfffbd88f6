/*
 * Keeps the locally stored message rules current by fetching them from the server and scheduling
 * the next fetch through GcmNetworkManager. start runs a first fetch on a new thread. Later
 * fetches arrive in onRunTask as one-off tasks that restart schedules. Both paths pass the fetch
 * result to handleResult, which stores the rules or extends their validity, writes the returned
 * etag into the task's extras bundle and schedules the next run after the server's max-age. The
 * bundle built by makeBundle carries the fetch settings from one run to the next and is the only
 * state the runs share.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import java.util.Date;

import net.nortavan.logbase.DeviceIdUseCaseFactory;
import net.nortavan.logbase.LBEnvironment;
import net.nortavan.logbase.Logger;

public class MessageRuleUpdateService extends GcmTaskService {

  public static final String TAG = "MessageRuleUpdateService";

  /**
   * Delay used when the response has no max-age: 30 * 60 = 1800 seconds.
   */
  public static final long DEFAULT_DELAY_SECONDS = 30 * 60;
  /**
   * Width of the execution window added after each delay, so a task due in 600 seconds may run
   * anywhere from 600 to 630 seconds.
   */
  public static final long TOLERATING_SECONDS = 30;
  /**
   * Seconds to wait before retrying when the first fetch in start throws or asks to be
   * rescheduled.
   */
  private static final long RETRY_START_DELAY = 10;

  private static final String BUNDLE_APPLICATION_ID = "application_id";
  private static final String BUNDLE_SECRET_KEY = "secret_key";
  private static final String BUNDLE_ENVIRONMENT = "environment";
  private static final String BUNDLE_BASE_URL = "base_url";
  private static final String BUNDLE_ETAG = "etag";

  /**
   * Packs the fetch settings into the bundle used as task extras, storing the environment by its
   * network name. No etag is present until a successful fetch adds one, so the first request reads
   * a null etag.
   */
  public static Bundle makeBundle(
      String applicationId,
      String secretKey,
      LBEnvironment environment,
      String baseURLString) {
    Bundle bundle = new Bundle(4);
    bundle.putString(BUNDLE_APPLICATION_ID, applicationId);
    bundle.putString(BUNDLE_SECRET_KEY, secretKey);
    bundle.putString(BUNDLE_BASE_URL, baseURLString);
    bundle.putString(BUNDLE_ENVIRONMENT, environment.networkName());
    return bundle;
  }

  /**
   * The first fetch runs on its own thread, not the caller's. A RuntimeException or a
   * reschedulable result becomes a retry scheduled 10 seconds later, so the update cycle keeps
   * going.
   */
  public static void start(final Context context, final Bundle bundle) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Logger.lib.i(TAG, "Starting first fetch");
          RemoteMessageRuleFetcher.Result result = fetchMessageRule(context, bundle);
          if (handleResult(result, bundle, context) == GcmNetworkManager.RESULT_RESCHEDULE) {
            restart(context, RETRY_START_DELAY, bundle);
          }
        } catch (RuntimeException e) {
          Logger.lib.e("Error while start()", e);
          restart(context, RETRY_START_DELAY, bundle);
        }
      }
    }).start();
  }

  /**
   * Schedules one network-bound run of this service. With the fixed TAG and
   * setUpdateCurrent(true), a new schedule replaces a pending task instead of adding a second one.
   * Without Google Play services nothing is scheduled and only a warning is logged.
   */
  public static void restart(Context context, long delaySeconds, Bundle bundle) {
    GoogleApiAvailability api = GoogleApiAvailability.getInstance();
    int resultCode = api.isGooglePlayServicesAvailable(context);
    if (resultCode == ConnectionResult.SUCCESS) {
      Task task = new OneoffTask.Builder()
          .setService(MessageRuleUpdateService.class)
          .setExecutionWindow(delaySeconds, delaySeconds + TOLERATING_SECONDS)
          .setExtras(bundle)
          .setTag(TAG)
          .setUpdateCurrent(true)
          .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
          .build();

      GcmNetworkManager manager = GcmNetworkManager.getInstance(context);
      manager.schedule(task);

      Logger.lib.d(TAG, "task scheduled with delaySeconds: " + delaySeconds);
    } else {
      Logger.user.w(TAG, "LogPush SDK requires Google Play Service. But it's not available.");
    }
  }

  /**
   * Reads every setting back from the bundle, including the etag saved by the previous run, and
   * performs the request synchronously on the calling thread.
   */
  private static RemoteMessageRuleFetcher.Result fetchMessageRule(Context context, Bundle bundle) {
    RemoteMessageRuleFetcher.Params params =
        RemoteMessageRuleFetcher.Params.create(
            bundle.getString(BUNDLE_APPLICATION_ID),
            bundle.getString(BUNDLE_SECRET_KEY),
            bundle.getString(BUNDLE_ENVIRONMENT),
            bundle.getString(BUNDLE_BASE_URL),
            bundle.getString(BUNDLE_ETAG)
        );
    Logger.lib.d(TAG, "fetchMessageRule(): " + params.toString());

    return new RemoteMessageRuleFetcher(DeviceIdUseCaseFactory.getInstance(context), params).execute();
  }

  /**
   * A null max-age falls back to 1800 seconds; otherwise the max-age is used as seconds unchanged,
   * so 600 gives a 600 second delay.
   */
  private static long delaySecondsFromMaxAge(Integer maxAge) {
    return null == maxAge ? DEFAULT_DELAY_SECONDS : maxAge;
  }

  /**
   * GcmNetworkManager calls this for each scheduled task, and the returned code decides whether
   * the manager retries the task itself.
   */
  @Override
  public int onRunTask(TaskParams taskParams) {
    Bundle bundle = taskParams.getExtras();
    RemoteMessageRuleFetcher.Result result = fetchMessageRule(this, bundle);
    return handleResult(result, bundle, this);
  }

  // execute on background thread.
  private static int handleResult(
      RemoteMessageRuleFetcher.Result result, Bundle bundle, Context context) {

    int taskResult = GcmNetworkManager.RESULT_SUCCESS;
    long now = System.currentTimeMillis();

    MessageRuleDataStore dataStore = Injection.provideMessageRuleDataStore(context);

    // Both success cases schedule the next fetch themselves and return RESULT_SUCCESS. Forbidden
    // schedules nothing, which ends the cycle. Any other result returns RESULT_RESCHEDULE so the
    // caller retries.
    switch (result.result()) {
      case SUCCESS_WITH_JSON:
        Logger.lib.v(TAG, "Got MessageRule JSON: " + result.json());
        long delaySeconds = delaySecondsFromMaxAge(result.maxAge());
        // The expiry equals the time the next fetch is scheduled: a max-age of 600 at now =
        // 1,000,000 ms gives 1,600,000 ms.
        Date validUntil = new Date(delaySeconds * 1000 + now);
        Logger.lib.v(TAG, "validUntil: " + validUntil);
        MessageRuleDataStore.Data data = MessageRuleDataStore.Data.create(result.messageRules(), validUntil);
        dataStore.putData(data);
        Injection.provideMessageRuleRepository(context).resetMessageRules();
        // The etag goes into the same bundle that restart passes as extras, so the next run's
        // fetchMessageRule sends it.
        bundle.putString(BUNDLE_ETAG, result.etag());
        restart(context, delaySeconds, bundle);
        break;
      case SUCCESS_WITHOUT_JSON:
        Logger.lib.v(TAG, "MessageRule is unchanged");
        long unchangedDelaySeconds = delaySecondsFromMaxAge(result.maxAge());
        Date extendedValidUntil = new Date(unchangedDelaySeconds * 1000 + now);
        Logger.lib.v(TAG, "validUntil: " + extendedValidUntil);
        // Only the expiry moves forward; the stored rules stay as they are because the server
        // reported no change.
        dataStore.updateValidUntil(extendedValidUntil);
        bundle.putString(BUNDLE_ETAG, result.etag());
        restart(context, unchangedDelaySeconds, bundle);
        break;
      case FAILURE_FORBIDDEN:
        Logger.lib.i(TAG, "Forbidden. LogPOP is not used.");
        break;
      default:
        Logger.lib.d(TAG, "Rescheduling. code: " + result.result());
        taskResult = GcmNetworkManager.RESULT_RESCHEDULE;
        break;
    }

    return taskResult;
  }
}
