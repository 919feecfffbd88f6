package net.nortavan.logpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import host.Host;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.nortavan.logbase.init.LogBaseInitializer;
import net.nortavan.logbase.init.LogBaseParams;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** Display, taps and close reach the app's handler and the events, open URLs and close the pop-up. */
@RunWith(RobolectricTestRunner.class)
public class TapsTest {
    private AnalyticsServer server;
    /**
     * Holds one line per handler callback, in the order the callbacks ran.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Counts the activities before the trigger and waits for that count to grow, so the newest
     * entry is the pop-up this trigger opened and not an earlier one.
     */
    private static Activity popUp(String trigger) {
        int before = Host.activities.size();
        LogPopManager.getLogPop().trigger(trigger);
        Host.await("the pop-up", () -> Host.activities.size() > before);
        return Host.activities.get(Host.activities.size() - 1).get();
    }

    private static View find(Activity activity, String text) {
        for (View view : Host.views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            // A view matches by its shown text or by its content description, which is how the
            // close control is found.
            if (text.contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        throw new AssertionError("no view " + text);
    }

    private void click(View view) {
        // performClick calls the listener directly; settle then runs the posted work, such as
        // finishing the activity.
        view.performClick();
        Host.settle();
    }

    @Test
    public void tapsAndCloseAreReported() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        LogBaseInitializer.initialize(Robolectric.buildActivity(Activity.class).setup().get(),
                LogBaseParams.builder().popUpEventHandler(new DefaultPopUpEventHandler() {
                    @Override
                    public void displayed(DisplayInfo info) {
                        heard.add("displayed " + info.messageRuleId() + "/" + info.variationId() + " " + info.userParam());
                    }

                    @Override
                    public void buttonTapped(ButtonTapInfo info) {
                        heard.add("tapped " + info.messageRuleId() + "/" + info.variationId() + " " + info.buttonIndex() + " " + info.userParam());
                    }

                    @Override
                    public void closed(CloseInfo info) {
                        heard.add("closed " + info.messageRuleId() + "/" + info.variationId());
                    }
                }).build());
        // A trigger before the rules are stored would find no rule, so the test waits until the
        // disk store has data.
        Host.await("the rules", () -> new MessageRuleDiskDataStore(Host.app()).getData() != null);

        Activity basic = popUp("stage_clear");
        // Open finishes the pop-up and starts another activity for its URL, which Host records in
        // otherActivities.
        click(find(basic, "Open"));
        assertTrue(basic.isFinishing());
        Intent opened = Host.otherActivities.get(Host.otherActivities.size() - 1);
        assertEquals("http://127.0.0.1:8080/landing", opened.getDataString());
        // The same trigger shows the same rule a second time, and this time the pop-up is closed.
        click(find(popUp("stage_clear"), "close"));
        // The row's click is performed on the parent of the label's TextView.
        click((View) find(popUp("menu_open"), "Item A").getParent());

        // Open reports button index 1, and the list row reports index 0 with the row's own
        // tappedUserParam.
        assertEquals(java.util.Arrays.asList(
                "displayed rule-basic-1/1 shown-basic-A", "tapped rule-basic-1/1 1 open",
                "displayed rule-basic-1/1 shown-basic-A", "closed rule-basic-1/1",
                "displayed rule-list-1/7 shown-list", "tapped rule-list-1/7 0 item0"), heard);

        // Advances a minute so that the periodic upload sends the pop_ events.
        Host.pass(60 * 1000);
        Host.await("the pop-up events", () -> Host.uploadedEventNames(server).contains("pop_tap"));
        List<String> events = new ArrayList<>();
        for (JsonObject event : Host.uploadedEvents(server)) {
            if (event.get("name").getAsString().startsWith("pop_")) {
                // Host.param yields "key=value", or null when the event lacks that parameter, as
                // pop_view does for tappableAreaId.
                events.add(event.get("name").getAsString() + " " + Host.param(event, "messageRuleId")
                        + " " + Host.param(event, "tappableAreaId"));
            }
        }
        // The close is uploaded as a pop_tap with tappableAreaId -1, next to the button index and
        // the row index.
        assertEquals(java.util.Arrays.asList(
                "pop_view messageRuleId=rule-basic-1 null", "pop_tap messageRuleId=rule-basic-1 tappableAreaId=1",
                "pop_view messageRuleId=rule-basic-1 null", "pop_tap messageRuleId=rule-basic-1 tappableAreaId=-1",
                "pop_view messageRuleId=rule-list-1 null", "pop_tap messageRuleId=rule-list-1 tappableAreaId=0"), events);

        PopUpRecordRepository records = new PopUpRecordRepositoryImpl(Host.app());
        // The fulfilled counts match the number of displays: two for the basic rule and one for
        // the list rule.
        assertEquals(2, (int) Host.offMain(() -> records.getFulfilledCount("rule-basic-1")));
        assertEquals(1, (int) Host.offMain(() -> records.getFulfilledCount("rule-list-1")));
        assertTrue(Host.offMain(() -> records.isDisplayed("rule-list-1")));
    }
}
