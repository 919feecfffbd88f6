/*
 * Runs the Android side of the app under Robolectric and gives tests helpers around it. Tests
 * start an AnalyticsServer on the port of the app's baseUrl setting, launch MainActivity, and then
 * call settle, await or pass to make progress. Each progress step idles the main looper, builds
 * every service and activity the app started, idles worker loopers and tears down activities that
 * finished, and reports whether anything moved. The static lists activities and otherActivities
 * keep what was started. The query helpers read the server's recorded requests and the texts an
 * activity shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.garvazo.oshushipuzzle.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/**
 * The Android host's part under Robolectric: it starts the services and activities the app asks
 * for, and lets the main looper and the worker threads run until the app is quiet.
 */
public final class Host {
    /** The rules the stand-in server serves unless a test names others. */
    public static final File EXAMPLE_RULES = new File("stubs/standin/message-rules.json");

    /**
     * settle returns only after this many milliseconds in which no step moved anything. Since an
     * idle poll sleeps 10 ms, that is at least about fifteen quiet polls in a row.
     */
    private static final long QUIET_MILLIS = 150;

    /** Activities the app started that the host does not run itself (chooser, links). */
    public static final List<Intent> otherActivities = new ArrayList<>();
    /** Activities the host runs: the app's own ones. */
    public static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /**
     * Each service start takes the next value (1, 2, 3, ...), so no two startCommand calls get the
     * same id. The value is static, so it keeps counting across tests in the same class loader.
     */
    private static int startId;

    private Host() {
    }

    /**
     * Robolectric's application for the running test, which is the context every other helper here
     * uses.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the application's manifest meta-data, which is where the baseUrl, applicationId and
     * secretKey settings are read from. The checked NameNotFoundException is rethrown unchecked,
     * so callers need not declare it.
     */
    public static Bundle settings() {
        try {
            return app().getPackageManager()
                    .getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in server where the app's baseUrl setting points, with the app's credentials. */
    public static AnalyticsServer startServer(File rules, String secretKey) throws IOException {
        Bundle settings = settings();
        int port = new URL(settings.getString("net.nortavan.logbase.baseUrl")).getPort();
        // start() is chained and its result returned, so the caller gets the server already
        // started.
        return new AnalyticsServer(port, settings.getString("net.nortavan.logbase.applicationId"),
                secretKey, rules).start();
    }

    public static AnalyticsServer startServer(File rules) throws IOException {
        // Uses the secretKey from the manifest, so the server expects the same credentials the app
        // sends.
        return startServer(rules, settings().getString("net.nortavan.logbase.secretKey"));
    }

    /** Waits until the server has received a request to the path whose body contains the text. */
    public static AnalyticsServer.Request awaitRequest(AnalyticsServer server, String path, String text) {
        // await only reports that a match exists, so find runs once more to fetch it. Because
        // await settles after the condition holds, the request returned can be a later match than
        // the one that ended the wait.
        await(path + " with " + text, () -> find(server, path, text) != null);
        return find(server, path, text);
    }

    /** The last request to the path whose body contains the text, or null. */
    public static AnalyticsServer.Request find(AnalyticsServer server, String path, String text) {
        AnalyticsServer.Request found = null;
        // Every request is scanned and found is overwritten on each match, so the last match wins.
        // The text is matched as a substring of the raw body, not against parsed JSON.
        for (AnalyticsServer.Request request : server.requests()) {
            if (request.path.equals(path) && request.body.contains(text)) {
                found = request;
            }
        }
        return found;
    }

    /** The events of every upload the server received, in order. */
    public static List<JsonObject> uploadedEvents(AnalyticsServer server) {
        List<JsonObject> events = new ArrayList<>();
        // Uploads are flattened in arrival order: an upload holding events x and y, followed by
        // one holding z, gives [x, y, z]. Only /device/event requests whose body has an events
        // member count.
        for (AnalyticsServer.Request request : server.requests()) {
            JsonObject body = request.json();
            if (request.path.equals("/device/event") && body.has("events")) {
                for (JsonElement event : body.getAsJsonArray("events")) {
                    events.add(event.getAsJsonObject());
                }
            }
        }
        return events;
    }

    /** The names of the uploaded events, in order. */
    public static List<String> uploadedEventNames(AnalyticsServer server) {
        List<String> names = new ArrayList<>();
        for (JsonObject event : uploadedEvents(server)) {
            // Each event is expected to carry a string name member.
            names.add(event.get("name").getAsString());
        }
        return names;
    }

    /** A parameter of an uploaded event as name=value, or null. */
    public static String param(JsonObject event, String name) {
        // The first parameter with the given name wins. Returning name=value lets tests compare a
        // single string, and a missing parameter prints as null when the result is concatenated.
        for (JsonElement param : event.getAsJsonArray("params")) {
            if (param.getAsJsonObject().get("name").getAsString().equals(name)) {
                return name + "=" + param.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    /** Launches MainActivity as the launcher does and lets the start finish. */
    public static ActivityController<MainActivity> launch(Intent launchIntent) {
        // setup() takes the activity through create, start and resume and makes it visible. Adding
        // the controller to activities lets step() destroy the activity once it finishes. The
        // settle then runs whatever the start posted or started.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launchIntent).setup();
        activities.add(controller);
        settle();
        return controller;
    }

    public static ActivityController<MainActivity> launch() {
        // The launch intent comes from the manifest's launcher entry. The activity is built as
        // MainActivity whatever component the intent names.
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Runs everything the app has started until nothing moves for a while. */
    public static void settle() {
        // quietSince is reset every time a step reports movement, so settle ends only after
        // QUIET_MILLIS of unbroken quiet. For example, if steps move at 0 ms and 40 ms and then
        // stop, settle returns at about 190 ms. There is no time limit, so settle returns only
        // once the work stops.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            } else {
                sleep(10);
            }
        }
    }

    /** Settles until the condition holds; fails after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) {
        // The deadline is wall-clock time: ten seconds from the call, whatever the app's looper
        // clock shows.
        long deadline = System.currentTimeMillis() + 10000;
        try {
            // The condition is checked before each step, so a condition that already holds costs
            // no step at all, only the final settle.
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("Timed out waiting for " + what);
                }
                step();
                sleep(20);
            }
        } catch (Exception e) {
            // The AssertionError for the timeout is an Error, not an Exception, so it passes this
            // catch unchanged. Checked exceptions from the condition are wrapped, while unchecked
            // ones are rethrown as they are.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        // After the condition holds, the work it set off is allowed to finish before the test
        // reads further state.
        settle();
    }

    /** Lets the given time pass on the app's clock, running what falls due. */
    public static void pass(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks that fall due; for
        // example, pass(60 * 1000) runs anything posted with a delay of up to one minute. The
        // settle that follows runs whatever those tasks started.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    /** Runs the work on a worker thread, as the SDK runs its storage, and returns its result. */
    public static <T> T offMain(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        // A new thread is started for each call. The caller blocks for at most ten seconds.
        new Thread(task).start();
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // The work's own RuntimeException reaches the caller unwrapped. A checked exception or
            // an Error thrown by the work arrives wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean step() {
        // moved starts true only if the main looper had pending work before this idle call. Work
        // that this step starts is counted through the loops below.
        boolean moved = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Services are drained before activities within one step. Anything they post or start in
        // turn is picked up by this step's later stages or by the next step.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            runService(intent);
            moved = true;
        }
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            startActivity(intent);
            moved = true;
        }
        // Worker loopers are idled after both queues are drained, so work that new services or
        // activities handed to their threads runs within the same step.
        idleWorkers();
        for (ActivityController<? extends Activity> controller : activities) {
            Activity activity = controller.get();
            // The isDestroyed check makes each finished activity be torn down only once, even
            // though its controller stays in the list.
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
                moved = true;
            }
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            // The class comes from the intent's explicit component, so a started service intent is
            // expected to name one.
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // A new controller, and so a new service instance, is built for every start intent; a
            // second start of the same service does not reuse the first instance.
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            controller.startCommand(0, ++startId);
            // Idles worker loopers so that work the service passed to its own thread runs before
            // the stopped-by-self check below.
            idleWorkers();
            // Only a service that called stopSelf is destroyed here. Any other service is left
            // created and is not tracked anywhere.
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void startActivity(Intent intent) {
        String target = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        // Only explicit intents whose class starts with this prefix are built and run. Implicit
        // intents such as choosers and links go to otherActivities, and so does any explicit
        // intent outside the prefix, including one to MainActivity.
        if (target != null && target.startsWith("net.nortavan.")) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                activities.add(controller);
                // The log line lists the texts the new activity shows right after its setup.
                System.out.println("[host] started " + type.getSimpleName() + texts(controller.get()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else {
            otherActivities.add(intent);
            System.out.println("[host] activity " + describe(intent));
        }
    }

    public static String describe(Intent intent) {
        // For a chooser, the wrapped intent in EXTRA_INTENT is expected, and the line shows the
        // title, action, type, subject and text. Any other intent gives its action and data URI,
        // with null written where either is absent.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return "chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\" for " + target.getAction()
                    + " " + target.getType() + " subject=\"" + target.getStringExtra(Intent.EXTRA_SUBJECT)
                    + "\" text=\"" + target.getStringExtra(Intent.EXTRA_TEXT) + "\"";
        }
        return intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Walks the views depth first, parent before children, so the list follows layout order and
     * starts with the root itself.
     */
    public static List<View> views(View root) {
        List<View> result = new ArrayList<>();
        result.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                result.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return result;
    }

    /** The texts an activity shows, in layout order. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView())) {
            // isShown also requires every ancestor to be visible, so texts inside hidden
            // containers are skipped. Buttons are TextViews, so their labels count as texts too.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Turns each shown text into a quoted item with a leading space; for the texts OK and Later
     * this gives  "OK" "Later", which follows the class name in the log line.
     */
    private static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        for (String text : shownTexts(activity)) {
            texts.append(" \"").append(text).append('"');
        }
        return texts.toString();
    }

    private static void idleWorkers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The main looper is left to step(). Loopers whose thread has already ended are
            // skipped.
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                try {
                    shadowOf(looper).idle();
                } catch (RuntimeException e) {
                    // The looper quit meanwhile.
                }
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so a later sleep in the same loop throws at once
            // and the loop keeps polling without pausing.
            Thread.currentThread().interrupt();
        }
    }
}
