/*
 * Checks that a push delivered to the running MainActivity through onNewIntent is reported to the
 * server as a push open carrying its token.
 */
package jp.garvazo.oshushipuzzle;

import android.content.Intent;

import host.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.AnalyticsServer;

/** A push opened while the game runs reaches LogPush through onNewIntent. */
@RunWith(RobolectricTestRunner.class)
public class NewIntentTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void onNewIntentHandsThePushToLogPush() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        ActivityController<MainActivity> app = Host.launch();
        // The new intent is delivered only after the /device request carrying the token has been
        // seen.
        Host.awaitRequest(server, "/device", "token");

        // The logpush extra holds push JSON whose push_token p-7 must come back as
        // "pushToken":"p-7" in the /device/open body.
        app.newIntent(new Intent(Host.app(), MainActivity.class)
                .putExtra("logpush", "{\"push_token\":\"p-7\",\"message\":\"Hi\"}"));

        Host.awaitRequest(server, "/device/open", "\"pushToken\":\"p-7\"");
    }
}
