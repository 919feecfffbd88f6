/*
 * Performs one-time setup guarded by the null check on cbManager. The first initialize call
 * creates a DeviceIdCallbackManager, registers the caller's device id callback and then an
 * internal migration callback, and initializes TaggerManager; later calls do nothing and ignore
 * their params.
 */
package net.nortavan.logbase;

public class LogBaseManager {
    private static DeviceIdCallbackManager cbManager = null;

    /**
     * デバイスIDのコールバックを登録し、TaggerManager を初期化する
     */
    public static synchronized void initialize(CommonParams params) {
        if (cbManager == null) {
            cbManager = new DeviceIdCallbackManager(params.applicationContext());
            // CPのコールバックを登録
            cbManager.registerCallback(params.deviceIdCallback());
            // DeviceMigratorのコールバック
            registerMigrator(params, cbManager);

            TaggerManager.initialize(params);
        }
    }

    private static void registerMigrator(final CommonParams params, DeviceIdCallbackManager cbManager) {
        cbManager.registerCallback(new DeviceIdCallback() {
            @Override
            public void onCreate(DeviceId current) {
                // 移行する必要はないので何もしない
            }

            // When the device id changes, starts DeviceMigrateService with the old and new ids
            // plus the credentials and base URL taken from the initialize params.
            @Override
            public void onChange(DeviceId previous, DeviceId current) {
                DeviceMigrator.Params migratorParams = DeviceMigrator.Params.create(
                        params.applicationId(),
                        params.secretKey(),
                        previous, current,
                        params.baseUrl());
                DeviceMigrateService.start(params.applicationContext(), migratorParams);
            }
        });
    }
}
