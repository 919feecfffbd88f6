/*
 * Checks that a token refresh and an unregistration each make the next LogPush start send a token
 * again. LogBase starts with empty params and the first token is sent; then each event is raised,
 * its flag checked in DeviceIdRepository, and start called again while /device requests are
 * counted.
 */
package net.nortavan.logpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import host.Host;
import net.nortavan.logbase.DeviceIdRepository;
import net.nortavan.logbase.DeviceIdRepositoryFactory;
import net.nortavan.logbase.init.LogBaseInitializer;
import net.nortavan.logbase.init.LogBaseParams;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** A token refresh or an unregistration makes the next start fetch and send a token again. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private long tokensSent() {
        // Counts only requests whose path is exactly /device, so /device/migration and others are
        // left out.
        return server.requests().stream().filter(r -> r.path.equals("/device")).count();
    }

    @Test
    public void refreshAndUnregisterAskForANewToken() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        LogPushWithSettings logPush = (LogPushWithSettings) LogBaseInitializer.initialize(
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), LogBaseParams.empty).logPush();
        Host.await("the first token", () -> tokensSent() == 1);
        String first = logPush.getToken();
        DeviceIdRepository repository = DeviceIdRepositoryFactory.getInstance(Host.app());

        // Starting the instance ID listener service is what sets FLAG_REFRESH.
        Host.app().startService(new Intent("com.google.android.gms.iid.InstanceID")
                .setClass(Host.app(), LPInstanceIDListenerService.class));
        Host.settle();
        assertEquals(DeviceIdRepository.FLAG_REFRESH, repository.flag());
        // After the refresh, start fetches a different token, sends it, reports the old one to
        // /device/migration and clears the flag to 0.
        logPush.start();
        Host.await("a new token", () -> tokensSent() == 2);
        assertNotEquals(first, logPush.getToken());
        Host.awaitRequest(server, "/device/migration", first);
        assertEquals(0, repository.flag());

        // An unregistered broadcast sets FLAG_UNREGISTERED, and the next start sends a token a
        // third time.
        Host.app().sendBroadcast(new Intent(GCMReceiver.REGISTRATION_ACTION)
                .setClass(Host.app(), GCMReceiver.class).putExtra(GCMReceiver.UNREGISTERED, "true"));
        Host.settle();
        assertEquals(DeviceIdRepository.FLAG_UNREGISTERED, repository.flag());
        logPush.start();
        Host.await("the token sent again", () -> tokensSent() == 3);
    }
}
