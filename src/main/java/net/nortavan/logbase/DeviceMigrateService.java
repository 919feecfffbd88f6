/*
 * Schedules and runs a one-off GcmNetworkManager task that performs a device ID migration through
 * DeviceMigrator. start() packs the migration parameters into a Bundle, with device IDs serialized
 * as strings, and schedules the task. onRunTask unpacks the Bundle, runs the migrator and asks for
 * a reschedule unless the migrator reports SUCCESS. makeBundle and parseBundle must stay in step
 * on keys and formats.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

public class DeviceMigrateService extends GcmTaskService {

    private static final String TAG = "DeviceMigrateService";

    public static final String BUNDLE_PARAMS = "migrator-params";

    private static final String BUNDLE_APPLICATION_ID = "application_id";

    private static final String BUNDLE_SECRET_KEY = "secret_key";

    private static final String BUNDLE_FROM_DEVICE_ID = "from_device_id";

    private static final String BUNDLE_TO_DEVICE_ID = "to_device_id";

    private static final String BUNDLE_BASE_URL = "base_url";

    public static void start(Context context, DeviceMigrator.Params params) {
        // Scheduling needs Google Play services; if they are unavailable, only a warning is logged
        // and no migration is queued.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        if (resultCode == ConnectionResult.SUCCESS) {
            Bundle bundle = makeBundle(params);
            // The execution window is in seconds, so the task may run within 15 seconds. The fixed
            // tag with setUpdateCurrent(true) replaces a still-pending migration, so only the
            // latest params run.
            Task task = new OneoffTask.Builder()
                    .setService(DeviceMigrateService.class)
                    .setExecutionWindow(0L, 15L)
                    .setExtras(bundle)
                    .setTag(TAG)
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(0)
                    .build();

            GcmNetworkManager.getInstance(context).schedule(task);
        } else {
            Logger.user.w(TAG, "LogPush SDK requires Google Play Service. But it's not available.");
        }
    }

    @VisibleForTesting
    static Bundle makeBundle(DeviceMigrator.Params params) {
        DeviceIdSerializer ser = new DeviceIdSerializer();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_APPLICATION_ID, params.applicationId());
        bundle.putString(BUNDLE_SECRET_KEY, params.secretKey());
        // serialize needs non-null from and to IDs, so params must carry both.
        bundle.putString(BUNDLE_FROM_DEVICE_ID, ser.serialize(params.fromDeviceId()));
        bundle.putString(BUNDLE_TO_DEVICE_ID, ser.serialize(params.toDeviceId()));
        bundle.putString(BUNDLE_BASE_URL, params.baseUrl());

        return bundle;
    }

    @VisibleForTesting
    static DeviceMigrator.Params parseBundle(Bundle bundle) {
        DeviceIdSerializer ser = new DeviceIdSerializer();

        // parse yields null for a string it cannot read, so the Params built here may carry null
        // IDs.
        return DeviceMigrator.Params.create(
                bundle.getString(BUNDLE_APPLICATION_ID),
                bundle.getString(BUNDLE_SECRET_KEY),
                ser.parse(bundle.getString(BUNDLE_FROM_DEVICE_ID)),
                ser.parse(bundle.getString(BUNDLE_TO_DEVICE_ID)),
                bundle.getString(BUNDLE_BASE_URL)
        );
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        Bundle bundle = taskParams.getExtras();

        DeviceMigrator.Params params = parseBundle(bundle);

        // GcmTaskService calls onRunTask on a background thread, so the migrator may block on the
        // network here.
        DeviceMigrator.ResultCode result = new DeviceMigrator(params).execute();

        int code = GcmNetworkManager.RESULT_RESCHEDULE;

        // Any result other than SUCCESS maps to RESULT_RESCHEDULE, so GcmNetworkManager retries
        // the whole migration later.
        switch (result) {
            case SUCCESS:
                code = GcmNetworkManager.RESULT_SUCCESS;
                break;
            default:
                code = GcmNetworkManager.RESULT_RESCHEDULE;
                break;
        }

        return code;
    }
}
