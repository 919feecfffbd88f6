/*
 * Sends events through MainActivity.sendLogBase, lets the app's clock move one minute so they are
 * uploaded, and compares every uploaded event except app_foreground with the expected names and
 * typed parameters. The event with a space in its name must not appear.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** sendLogBase events are stored and uploaded with their int parameters; bad names are dropped. */
@RunWith(RobolectricTestRunner.class)
public class SendLogBaseTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eventsAreUploadedWithTheirParameters() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        Host.launch();
        // The start's app_foreground upload is awaited first, so the events below are sent to an
        // app that is already running.
        Host.awaitRequest(server, "/device/event", "app_foreground");

        MainActivity.sendLogBase("tutorial_done");
        MainActivity.sendLogBase("bad name");
        MainActivity.sendLogBase("stage_clear", "level", 3);
        MainActivity.sendLogBase("gacha_draw", "count", 10, "rarity", 5);
        Host.settle();
        // The settle stores the events. Moving the app's clock one minute runs the delayed upload.
        Host.pass(60 * 1000);

        Host.awaitRequest(server, "/device/event", "gacha_draw");
        List<String> uploaded = new ArrayList<>();
        for (JsonObject event : Host.uploadedEvents(server)) {
            List<String> params = new ArrayList<>();
            // Each parameter is written as name:type=value and the list is sorted, so the order of
            // parameters within an event does not matter; for gacha_draw this gives [count:int=10,
            // rarity:int=5].
            for (JsonElement param : event.getAsJsonArray("params")) {
                JsonObject p = param.getAsJsonObject();
                params.add(p.get("name").getAsString() + ":" + p.get("type").getAsString() + "=" + p.get("value").getAsString());
            }
            params.sort(null);
            // app_foreground is left out because the start uploads it as well.
            if (!event.get("name").getAsString().equals("app_foreground")) {
                uploaded.add(event.get("name").getAsString() + params);
            }
        }
        assertEquals("[tutorial_done[], stage_clear[level:int=3], gacha_draw[count:int=10, rarity:int=5]]",
                uploaded.toString());
    }
}
