/*
 * Checks how a trigger turns message rules into at most one pop-up. Three rules are served from a
 * temporary JSON file, one display record is seeded, and LogBase starts with a handler that logs
 * each willDisplay call and answers with allow. Triggers then fire in sequence, and opened pop-ups
 * are read back from the activities Host records, so every assertion depends on the steps before
 * it.
 */
package net.nortavan.logpop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import host.Host;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.nortavan.logbase.init.LogBaseInitializer;
import net.nortavan.logbase.init.LogBaseParams;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.AnalyticsServer;

/** A trigger picks the rule by priority and frequency, checks images and the app's veto, and shows one pop-up. */
@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AnalyticsServer server;
    /**
     * Holds each willDisplay call as ruleId/variationId in call order; the list is synchronized
     * and allow is volatile, so the handler and the test see the same values whatever thread calls
     * the handler.
     */
    private final List<String> willDisplay = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean allow = true;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Joins one rule's JSON; frequency goes in as a raw JSON object and variations as comma-joined
     * variation() strings.
     */
    static String rule(String id, String trigger, int priority, String frequency, boolean fixed, String variations) {
        return "{\"id\":\"" + id + "\",\"triggerId\":\"" + trigger + "\",\"priority\":" + priority
                + ",\"fixedVariation\":" + fixed + ",\"frequency\":" + frequency
                + ",\"notifyTiming\":{\"period\":{},\"dayOfWeeks\":127},\"displayVariations\":[" + variations + "]}";
    }

    /**
     * A null image leaves the image key out, so only a variation given a URL has an image to
     * fetch.
     */
    static String variation(int id, int ratio, String title, String image) {
        return "{\"variationId\":" + id + ",\"name\":\"v" + id + "\",\"ratio\":" + ratio + ",\"popUpDisplay\":"
                + "{\"type\":\"BasicDialogDisplay\",\"displayedUserParam\":\"" + title + "\",\"showCloseButton\":true,"
                + (image == null ? "" : "\"image\":\"" + image + "\",")
                + "\"title\":{\"string\":\"" + title + "\",\"colorWithAlpha\":{\"color\":\"#ffffff\",\"alpha\":100}}}}";
    }

    /** The pop-ups shown so far, as rule id and variation id. */
    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : Host.activities) {
            Intent intent = controller.get().getIntent();
            // A missing variationId extra reads as -1, for example low/-1.
            shown.add(intent.getStringExtra("messageRuleId") + "/" + intent.getIntExtra("variationId", -1));
        }
        return shown;
    }

    private static void trigger(String id) {
        LogPopManager.getLogPop().trigger(id);
        Host.settle();
    }

    private static void closeLast() {
        // With no activity recorded, get(-1) throws IndexOutOfBoundsException.
        Host.activities.get(Host.activities.size() - 1).get().finish();
        Host.settle();
    }

    @Test
    public void triggerChoosesAndShowsOnePopUp() throws Exception {
        File rules = folder.newFile("rules.json");
        Files.write(rules.toPath(), ("{\"messageRules\":["
                + rule("low", "t", 1, "{\"type\":\"Every\"}", true, variation(1, 100, "low-1", null) + "," + variation(2, 0, "low-2", null)) + ","
                + rule("high", "t", 9, "{\"type\":\"Once\"}", false, variation(1, 100, "high", null)) + ","
                + rule("lost", "img", 1, "{\"type\":\"Every\"}", false, variation(1, 100, "lost", "http://127.0.0.1:8080/img/missing.png"))
                + "]}").getBytes(StandardCharsets.UTF_8));
        server = Host.startServer(rules);
        // An earlier run showed variation 2 of the fixed rule.
        Host.offMain(() -> {
            // Variation 2 of low is recorded as displayed, so the fixed rule keeps it although its
            // ratio is 0 against 100.
            new PopUpRecordRepositoryImpl(Host.app()).updateDisplayedDate("low", 2, 1L);
            return null;
        });
        LogBaseInitializer.initialize(Robolectric.buildActivity(Activity.class).setup().get(),
                LogBaseParams.builder().popUpEventHandler(new DefaultPopUpEventHandler() {
                    @Override
                    public boolean willDisplay(WillDisplayInfo info) {
                        willDisplay.add(info.messageRule().id() + "/" + info.displayVariation().variationId());
                        return allow;
                    }
                }).build());
        Host.await("the rules", () -> new MessageRuleDiskDataStore(Host.app()).getData() != null);
        // Forgets earlier activities so shown() lists only pop-ups opened from here on.
        Host.activities.clear();

        trigger("t");
        // The second trigger comes while high/1 is open and adds nothing; high beat low by
        // priority 9 against 1.
        trigger("t");
        assertEquals("the higher priority first, one at a time", Collections.singletonList("high/1"), shown());
        closeLast();
        // High is spent as Once, so low shows, with variation 2 from the seeded record.
        trigger("t");
        assertEquals("Once is not shown again; the fixed variation is kept",
                java.util.Arrays.asList("high/1", "low/2"), shown());
        closeLast();

        allow = false;
        // With allow false, low still reaches willDisplay but opens nothing, img is dropped when
        // its image fails, and other matches no rule.
        trigger("t");
        trigger("img");
        trigger("other");
        assertEquals(2, shown().size());
        assertEquals("a pop-up whose image fails is dropped before willDisplay",
                java.util.Arrays.asList("high/1", "low/2", "low/2"), willDisplay);
        // The seeded record, the shown low/2 and the vetoed low/2 make three.
        assertEquals(3, (int) Host.offMain(() -> new PopUpRecordRepositoryImpl(Host.app()).getFulfilledCount("low")));
    }
}
