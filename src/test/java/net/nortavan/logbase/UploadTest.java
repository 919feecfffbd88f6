package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** The upload sends events oldest first, at most 250 a run, and keeps everything until a 2xx. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void uploadKeepsDataUntilTheServerAcceptsIt() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        Host.launch();
        Host.awaitRequest(server, "/device/event", "app_foreground");
        // With the server stopped, every event logged below stays stored locally with nowhere to
        // go.
        server.stop();

        LogBrain logBrain = LogBrainManager.getLogBrain();
        List<String> logged = new ArrayList<>();
        for (int i = 0; i < 260; i++) {
            logBrain.logEvent("event_" + i, new EventParams());
            logged.add("event_" + i);
        }
        logBrain.setTag("stage", 12);
        Host.settle();
        Host.pass(60 * 1000);  // no server: nothing is sent

        // This server is started with a different secret key and refuses the upload; the refused
        // request still began with event_0, the oldest event.
        server = Host.startServer(Host.EXAMPLE_RULES, "not-the-secret");
        Host.pass(60 * 1000);
        assertEquals("the refused upload", "[event_0]", String.valueOf(Host.uploadedEventNames(server).subList(0, 1)));
        server.stop();

        // A server that accepts the key gets event_0 again, so the refused attempts removed
        // nothing from the store.
        server = Host.startServer(Host.EXAMPLE_RULES);
        Host.pass(60 * 1000);
        AnalyticsServer.Request first = Host.awaitRequest(server, "/device/event", "event_0");
        JsonObject body = first.json();
        // The 260 stored events exceed the limit of 250 per run, so this body holds event_0 to
        // event_249.
        assertEquals(250, body.getAsJsonArray("events").size());
        assertEquals("oshushipuzzle puzzle-secret-key Android development", body.get("applicationId").getAsString()
                + " " + body.get("secretKey").getAsString() + " " + body.get("platform").getAsString()
                + " " + body.get("environment").getAsString());
        assertEquals(DeviceIdUseCaseFactory.getInstance(Host.app())
                .currentDeviceUUID().token(), body.get("deviceUuid").getAsString());
        assertTrue(first.revisionHeader.startsWith("Android "));
        assertTrue(first.body.contains("{\"name\":\"stage\",\"value\":\"12\"}"));
        assertFalse("device data goes once a day", first.body.contains("\"data\""));

        // The next 60-second run sends the remaining ten events, event_250 to event_259.
        Host.pass(60 * 1000);
        Host.awaitRequest(server, "/device/event", "event_259");
        // Across both runs the names equal the logged list exactly, so no event was duplicated,
        // lost or reordered.
        assertEquals("oldest first, each once", logged, Host.uploadedEventNames(server));
        AnalyticsServer.Request second = Host.find(server, "/device/event", "event_259");
        // The tag went out with the first batch and was deleted after the 2xx response, so the
        // second batch omits it.
        assertFalse("sent tags are deleted", second.body.contains("\"stage\""));
        assertNull("nothing else to send", Host.find(server, "/device/event", "event_260"));
    }
}
