package net.nortavan.logpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** Each pop-up layout opens and shows what its rule describes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String IMAGE = "http://127.0.0.1:8080/img/a.png";
    private AnalyticsServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a styled text whose alpha is a percentage: 50 over #ff0000 gives 0x7fff0000, since 50
     * percent of 255 rounds down to 0x7f.
     */
    private static String text(String string, String color, int alpha) {
        return "{\"string\":\"" + string + "\",\"colorWithAlpha\":{\"color\":\"" + color + "\",\"alpha\":" + alpha + "}}";
    }

    /**
     * A list row whose label, subText and tappedUserParam all derive from label.
     */
    private static String item(String label) {
        return "{\"tappedUserParam\":\"" + label + "\",\"image\":\"" + IMAGE + "\",\"label\":" + text(label, "#ffffff", 100)
                + ",\"subText\":" + text(label + " sub", "#cccccc", 100) + "}";
    }

    /** Opens the pop-up as LogPop does, once its images are fetched. */
    private static Activity open(String json) {
        // The JSON's type field names the layout that the parsed display describes.
        final PopUpDisplay display = new GsonBuilder().registerTypeAdapterFactory(LogPopTypeAdapterFactory.create())
                .create().fromJson(json, PopUpDisplay.class);
        // fetchSync blocks, so it runs off the main thread, and the activity is built only after
        // it returns, once the images are ready.
        Host.offMain(() -> {
            Injection.providePopUpDisplayImageRepository().fetchSync(display);
            return null;
        });
        Activity activity = Robolectric.buildActivity(PopUpActivity.class,
                PopUpActivity.makeIntent(Host.app(), "rule", 3, display)).setup().visible().get();
        Host.settle();
        return activity;
    }

    private static <T extends View> List<T> shown(Activity activity, Class<T> type) {
        List<T> views = new ArrayList<>();
        for (View view : Host.views(activity.getWindow().getDecorView())) {
            // isShown is false when the view or any of its ancestors is not visible, so hidden
            // parts of a layout are left out.
            if (type.isInstance(view) && view.isShown()) {
                views.add(type.cast(view));
            }
        }
        return views;
    }

    private static View close(Activity activity) {
        for (View view : Host.views(activity.getWindow().getDecorView())) {
            // The close control is found by its content description; String.valueOf turns a
            // missing description into "null", so the comparison never throws.
            if ("close".contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        throw new AssertionError("no close button");
    }

    @Test
    public void basicDialogShowsTitleBodyImageAndButtons() {
        Activity activity = open("{\"type\":\"BasicDialogDisplay\",\"displayedUserParam\":\"p\",\"showCloseButton\":true,"
                + "\"title\":" + text("Title", "#ff0000", 50) + ",\"titleBackgroundColor\":\"#3366cc\","
                + "\"body\":" + text("Body", "#ffffff", 100) + ",\"image\":\"" + IMAGE + "\",\"buttons\":["
                + "{\"type\":\"StringButton\",\"tappedUserParam\":\"a\",\"label\":" + text("Go", "#000000", 100) + "},"
                + "{\"type\":\"ImageButton\",\"tappedUserParam\":\"b\",\"image\":\"" + IMAGE + "\"}]}");

        // The texts come in view-tree order: title, body, then the StringButton label; the
        // ImageButton adds no text.
        assertEquals("[Title, Body, Go]", Host.shownTexts(activity).toString());
        TextView title = (TextView) Host.views(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView && "Title".contentEquals(((TextView) v).getText())).findFirst().get();
        assertEquals(0x7fff0000, title.getCurrentTextColor());
        // A color given without alpha, like the title background, is fully opaque.
        assertEquals(0xff3366cc, ((ColorDrawable) title.getBackground()).getColor());
        List<ImageButton> imageButtons = shown(activity, ImageButton.class);
        assertEquals(1, imageButtons.size());
        // The drawable is present because open fetched the image before building the activity.
        assertNotNull(imageButtons.get(0).getDrawable());
        assertTrue(close(activity).isShown());
    }

    @Test
    public void basicDialogHidesWhatItLacks() {
        // With no body, image or buttons, those views stay hidden, and a false showCloseButton
        // makes the close control GONE rather than INVISIBLE.
        Activity activity = open("{\"type\":\"BasicDialogDisplay\",\"displayedUserParam\":\"p\",\"showCloseButton\":false,"
                + "\"title\":" + text("Only", "#ffffff", 100) + "}");

        assertEquals("[Only]", Host.shownTexts(activity).toString());
        assertEquals(0, shown(activity, ImageButton.class).size());
        assertEquals(View.GONE, close(activity).getVisibility());
    }

    @Test
    public void imageDialogShowsItsImageAndButton() {
        Activity activity = open("{\"type\":\"ImageDialogDisplay\",\"displayedUserParam\":\"p\",\"showCloseButton\":true,"
                + "\"image\":\"" + IMAGE + "\",\"buttons\":[{\"type\":\"StringButton\",\"tappedUserParam\":\"a\",\"label\":"
                + text("OK", "#ffffff", 100) + ",\"backgroundColor\":\"#ff9900\"}]}");

        assertEquals("[OK]", Host.shownTexts(activity).toString());
        // Looks for a plain ImageView with a loaded drawable, excluding ImageButtons and the close
        // control.
        assertTrue(shown(activity, ImageView.class).stream()
                .anyMatch(v -> !(v instanceof ImageButton) && v.getDrawable() != null && v != close(activity)));
        assertTrue(close(activity).isShown());
    }

    private void assertList(String layout, String prefix) {
        Activity activity = open("{\"type\":\"ListDisplay\",\"itemLayout\":\"" + layout + "\",\"displayedUserParam\":\"p\","
                + "\"showCloseButton\":true,\"title\":" + text("Pick", "#ffffff", 100) + ",\"description\":"
                + text("Desc", "#ffffff", 100) + ",\"items\":[" + item(prefix + "A") + "," + item(prefix + "B") + "]}");

        // The description comes last in tree order, after both rows.
        assertEquals("[Pick, " + prefix + "A, " + prefix + "A sub, " + prefix + "B, " + prefix + "B sub, Desc]",
                Host.shownTexts(activity).toString());
        // Only the two row images have drawables once the close control is excluded.
        assertEquals("two rows with their images", 2, shown(activity, ImageView.class).stream()
                .filter(v -> v.getDrawable() != null && v != close(activity)).count());
    }

    @Test
    public void listDisplaysShowTheirRowsInEachLayout() {
        // Each call opens a fresh activity, and all three layouts yield the same texts and image
        // count.
        assertList("LeftImage", "L");
        assertList("RightImage", "R");
        assertList("FullImage", "F");
    }
}
