/*
 * Checks the push token's path. LogBase starts with a listener that records each token with the
 * thread it arrived on; the test waits for it and checks the stored device id and the /device
 * request, then calls start again and expects the stored token reused rather than sent.
 */
package net.nortavan.logpush;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import host.Host;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.nortavan.logbase.DeviceIdPlatform;
import net.nortavan.logbase.DeviceIdUseCaseFactory;
import net.nortavan.logbase.init.LogBaseInitializer;
import net.nortavan.logbase.init.LogBaseParams;
import net.nortavan.logbase.init.LogBaseServices;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** The push token is fetched, stored, sent and reported once; a stored token is reused. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tokenIsFetchedOnceAndThenReused() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        LogBaseServices services = LogBaseInitializer.initialize(
                Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                LogBaseParams.builder().onGetTokenListener(new OnGetTokenListener() {
                    @Override
                    public void onGetToken(String token) {
                        // Tags each call on main or off main, so the assertions can require the
                        // main looper.
                        heard.add(token + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
                    }
                }).build());
        Host.await("the token", () -> !heard.isEmpty());

        String token = services.logPush().getToken();
        assertEquals(token + " on main", heard.get(0));
        assertEquals(DeviceIdPlatform.Android, DeviceIdUseCaseFactory.getInstance(Host.app()).currentDeviceId().platform());
        // The /device body must carry the token as a JSON field.
        Host.awaitRequest(server, "/device", "\"token\":\"" + token + "\"");

        ((LogPushWithSettings) services.logPush()).start();
        Host.settle();
        assertEquals(Collections.nCopies(2, token + " on main"), heard);
        assertEquals("sent once", 1, server.requests().stream().filter(r -> r.path.equals("/device")).count());
    }
}
