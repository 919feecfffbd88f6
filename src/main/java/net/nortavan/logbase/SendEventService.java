/*
 * Runs the event upload on a schedule through GcmNetworkManager. start checks that Google Play
 * Services is available, stores the base URL, application id and secret key in the task extras,
 * and schedules a periodic task. Each run reads those extras back and calls
 * SendEventLogicImpl.execute. onCreate builds the logic and its EventDBHelper, and onDestroy
 * closes that helper.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import java.util.concurrent.TimeUnit;

public class SendEventService extends GcmTaskService {
    private static final String TAG = "SendEvent";
    private static final String PARAMS_BASE_URL = "baseURL";
    private static final String PARAMS_APPLICATION_ID = "applicationId";
    private static final String PARAMS_SECRET_KEY = "secretKey";

    /**
     * Schedules periodic task. Google Play Services required.
     */
    public static void start(@NonNull Context context, @NonNull CommonParams params) {
        final GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        // Without Play Services nothing is scheduled; only a warning is logged.
        if (instance.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            Logger.user.w(TAG, "LogPush SDK requires Google Play Service but it's not available.");
            return;
        }
        final Bundle data = new Bundle();
        // The extras carry the parameters, so onRunTask can rebuild the call from the task alone.
        data.putString(PARAMS_BASE_URL, params.baseUrl());
        data.putString(PARAMS_APPLICATION_ID, params.applicationId());
        data.putString(PARAMS_SECRET_KEY, params.secretKey());
        // The period is 60 seconds. setUpdateCurrent(true) with the fixed tag replaces an already
        // scheduled task of that tag, so repeated start calls do not stack tasks. Runs need a
        // connected network.
        final Task task = new PeriodicTask.Builder()
                .setService(SendEventService.class)
                .setExtras(data)
                .setPeriod(TimeUnit.MINUTES.toSeconds(1))
                .setTag(TAG)
                .setUpdateCurrent(true)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .build();
        GcmNetworkManager.getInstance(context).schedule(task);
        Logger.lib.d(TAG, "sendEvent task is scheduled");
    }

    private SendEventLogic logic;
    private EventDBHelper eventDBHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        final Context appContext = getApplicationContext();
        // Kept in a field so onDestroy can close the same helper the event repository uses.
        eventDBHelper = new EventDBHelper(appContext);
        logic = new SendEventLogicImpl(new DeviceIdUseCaseImpl(appContext),
                new TagRepositoryImpl(appContext),
                new DeviceFeatureRepositoryImpl(appContext),
                new EventRepositoryImpl(eventDBHelper),
                new ClientImpl());
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        final Bundle params = taskParams.getExtras();
        final String baseURL = params.getString(PARAMS_BASE_URL);
        final String applicationId = params.getString(PARAMS_APPLICATION_ID);
        final String secretKey = params.getString(PARAMS_SECRET_KEY);
        final boolean isOk = logic.execute(baseURL, applicationId, secretKey);
        // A false result asks GcmNetworkManager to reschedule the run, on top of the regular
        // period.
        return isOk ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_RESCHEDULE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventDBHelper.close();
    }
}
