/*
 * Checks that LogPush works when every setting comes from LogPushParams. The settings bundle is
 * read first, the package's meta-data is then set to null, a token from an earlier run is stored,
 * and LogPush starts from an activity whose launch intent carries a push. The test waits for that
 * push's open report, then receives a new push and checks its icon.
 */
package net.nortavan.logpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import host.Host;
import net.nortavan.logbase.DeviceIdFactory;
import net.nortavan.logbase.DeviceIdUseCase;
import net.nortavan.logbase.DeviceIdUseCaseFactory;
import net.nortavan.logbase.LBEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** A push is received and opened in a host app that declares no meta-data and starts LogPush through the older params. */
@RunWith(RobolectricTestRunner.class)
public class OlderParamsTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushIsOpenedAndShown() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        Bundle settings = Host.settings();
        // Setting the meta-data to null after Host.settings() leaves the builder below as the only
        // source of the ids, key and base URL.
        shadowOf(Host.app().getPackageManager()).getInternalMutablePackageInfo(Host.app().getPackageName())
                .applicationInfo.metaData = null;
        // An earlier run of the app stored its push token.
        DeviceIdUseCase deviceIds = DeviceIdUseCaseFactory.getInstance(Host.app());
        // Stores tok-1 for the Development environment as if an earlier run had done so;
        // clearIfChanged comes first with the same application id and environment.
        deviceIds.clearIfChanged(settings.getString("net.nortavan.logbase.applicationId"), LBEnvironment.Development);
        deviceIds.storeDeviceId(DeviceIdFactory.gcmToken("tok-1", LBEnvironment.Development));

        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("logpush", "{\"push_token\":\"p-9\",\"message\":\"Hi\"}");
        LogPushManager.initialize(LogPushParams.builder()
                .activity(Robolectric.buildActivity(android.app.Activity.class, launch).setup().get())
                .applicationId(settings.getString("net.nortavan.logbase.applicationId"))
                .secretKey(settings.getString("net.nortavan.logbase.secretKey"))
                .senderId(settings.getString("net.nortavan.logpush.senderId"))
                .environment(LPEnvironment.Development)
                .baseUrl(settings.getString("net.nortavan.logbase.baseUrl"))
                .build());
        // The push_token p-9 from the launch intent must reach /device/open.
        Host.awaitRequest(server, "/device/open", "p-9");

        Notification shown = PushReceiveTest.receive("{\"push_token\":\"p-2\",\"message\":\"Come back\"}");
        // With the meta-data gone, the small icon must be the app's own icon.
        assertEquals("the app's icon", Host.app().getApplicationInfo().icon, shown.getSmallIcon().getResId());
    }
}
