package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.Host;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import net.nortavan.logpush.LogPushManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** Tags set before the start are kept and sent after it; set and deleted tags are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {
    /**
     * Started inside the test and stopped after it by stopServer.
     */
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tagsAreBufferedStoredAndSent() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        // These calls come before Host.launch, so they must be held and sent once the SDK starts;
        // the first upload that carries "early" shows they were.
        TaggerManager.getTagger().setTag("early", "yes");
        LogPushManager.getLogPush().setTag("legacy", 7);
        TaggerManager.getTagger().deleteTag("never_set");
        // An invalid tag name here throws at the call instead of being dropped.
        assertThrows(IllegalArgumentException.class, () -> TaggerManager.getTagger().setTag("bad name", "x"));

        Host.launch();
        Host.awaitRequest(server, "/device/event", "\"early\"");
        LogBrain logBrain = LogBrainManager.getLogBrain();
        logBrain.setTag("flag").setTag("count", 3L).setTag("rate", 0.5).setTag("rank", "gold")
                .setTag("since", new Date(86400000L)).setTagWithCurrentTime("visited").deleteTag("early");
        // Lets the queued writes finish, then advances 60 s of virtual time so the periodic upload
        // runs.
        Host.settle();
        Host.pass(60 * 1000);

        Host.awaitRequest(server, "/device/event", "\"rank\"");
        Map<String, String> tags = new TreeMap<>();
        StringBuilder deleted = new StringBuilder();
        for (AnalyticsServer.Request upload : server.requests()) {
            JsonObject body = upload.json();
            if (upload.path.equals("/device/event") && body.has("tags")) {
                for (JsonElement tag : body.getAsJsonArray("tags")) {
                    // The value is kept as raw JSON text, so strings keep their quotes and dates
                    // keep their object form.
                    tags.put(tag.getAsJsonObject().get("name").getAsString(), tag.getAsJsonObject().get("value").toString());
                }
            }
            if (upload.path.equals("/device/event") && body.has("deleteTagNames")) {
                deleted.append(body.getAsJsonArray("deleteTagNames"));
            }
        }
        assertEquals("\"yes\"", tags.get("early"));
        assertEquals("\"7\"", tags.get("legacy"));
        assertEquals("\"Android\"", tags.get("OS"));
        // A tag set with only a name is sent with an empty string as its value.
        assertEquals("\"\"", tags.get("flag"));
        assertEquals("\"3\"", tags.get("count"));
        assertEquals("\"0.5\"", tags.get("rate"));
        assertEquals("\"gold\"", tags.get("rank"));
        // Date values are sent as their epoch milliseconds, with no conversion.
        assertEquals("{\"dateTime\":86400000}", tags.get("since"));
        assertTrue(tags.get("visited").startsWith("{\"dateTime\":"));
        // Each upload carries its own array: never_set, deleted before the launch, then early,
        // deleted after it had been sent.
        assertEquals("[\"never_set\"][\"early\"]", deleted.toString());
    }
}
