/*
 * Replays a script against the running app. start owns the server's lifetime and the
 * ActivityController stored in app. call sends each line to that controller's lifecycle, to the
 * LogPop and LogBrain singletons, to broadcasts and services for the push receiver, or by
 * reflection to a static MainActivity method. popUp, tappable and latestNotification read state
 * back out of Robolectric's shadows, so the script can act on what the app showed.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.garvazo.oshushipuzzle.MainActivity;
import net.nortavan.logbase.LogBrainManager;
import net.nortavan.logbase.PurchaseEventParams;
import net.nortavan.logpop.LogPopManager;
import net.nortavan.logpop.PopUpActivity;
import net.nortavan.logpush.GCMReceiver;
import net.nortavan.logpush.LPInstanceIDListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AnalyticsServer;

/**
 * The program's start under its Android host (Robolectric): the stand-in server starts on this
 * machine, MainActivity is launched as the launcher does, and the calls listed in the file named by
 * -Dcalls are made in order, one per line, as the game engine and the player would make them.
 * After each call the host lets the app run and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private ActivityController<MainActivity> app;

    @Test
    public void start() throws Exception {
        // Without -Drules, the example rules file from Host is used.
        File rules = new File(System.getProperty("rules", Host.EXAMPLE_RULES.getPath()));
        AnalyticsServer server = Host.startServer(rules);
        try {
            app = Host.launch();
            // Robolectric records the latest PopupWindow shown through the application, and null
            // means none was opened.
            PopupWindow banner = shadowOf(Host.app()).getLatestPopupWindow();
            System.out.println("[host] MainActivity started; banner " + (banner != null && banner.isShowing() ? "shown" : "not shown"));
            String calls = System.getProperty("calls");
            if (calls != null) {
                for (String line : Files.readAllLines(new File(calls).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        System.out.println("> " + line);
                        // The name is the text before the first whitespace run, and the rest is
                        // one argument string; for example, "tag level 5" gives the name tag and
                        // the args "level 5".
                        call(line.split("\\s+", 2)[0], line.contains(" ") ? line.split("\\s+", 2)[1] : "");
                        Host.settle();
                    }
                }
            }
        } finally {
            // The stop sits in finally so the server stops even when launching or a call throws.
            server.stop();
        }
    }

    private void call(String name, String args) throws Exception {
        switch (name) {
            case "pause":
                app.pause();
                return;
            case "resume":
                app.resume();
                return;
            case "destroy":
                app.pause().stop().destroy();
                return;
            case "wait":
                // The argument is in seconds, so "wait 5" passes 5000 to Host.pass.
                Host.pass(Long.parseLong(args) * 1000);
                return;
            case "trigger":
                LogPopManager.getLogPop().trigger(args);
                return;
            case "tap":
                // The index is zero-based into the tappable list, so "tap 0" clicks the first
                // visible button or row.
                tappable(popUp()).get(Integer.parseInt(args)).performClick();
                return;
            case "close":
                for (View view : Host.views(popUp().getWindow().getDecorView())) {
                    // String.valueOf turns a null description into the text null, which never
                    // matches; when no view matches, close does nothing.
                    if ("close".contentEquals(String.valueOf(view.getContentDescription()))) {
                        view.performClick();
                        return;
                    }
                }
                return;
            case "purchase":
                // "purchase 1.99 USD" logs 1.99 with currency USD, and with only an amount the
                // params carry no currency.
                String[] purchase = args.split("\\s+");
                LogBrainManager.getLogBrain().logPurchaseEvent(Double.parseDouble(purchase[0]),
                        purchase.length > 1 ? new PurchaseEventParams().setCurrency(purchase[1]) : new PurchaseEventParams());
                return;
            case "tag":
                // The split yields at most two parts: "tag level 5" calls setTag("level", "5"),
                // while "tag vip" calls the one-argument form.
                String[] tag = args.split("\\s+", 2);
                if (tag.length > 1) {
                    LogBrainManager.getLogBrain().setTag(tag[0], tag[1]);
                } else {
                    LogBrainManager.getLogBrain().setTag(tag[0]);
                }
                return;
            case "deleteTag":
                LogBrainManager.getLogBrain().deleteTag(args);
                return;
            case "push":
                // The whole argument string becomes the logpush extra of an explicit broadcast to
                // GCMReceiver. Settling again before the read gives the posted notification work
                // time to finish.
                Host.app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                        .setClass(Host.app(), GCMReceiver.class).putExtra("logpush", args));
                Host.settle();
                Notification notification = latestNotification();
                System.out.println("[host] notification " + (notification == null ? "none" : "\""
                        + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\""));
                return;
            case "open":
                // Feeds the Intent saved in the latest notification's PendingIntent to
                // MainActivity as a new intent, as tapping the notification would; it needs an
                // earlier push to have posted a notification.
                app.newIntent(shadowOf(latestNotification().contentIntent).getSavedIntent());
                return;
            case "refreshToken":
                Host.app().startService(new Intent("com.google.android.gms.iid.InstanceID")
                        .setClass(Host.app(), LPInstanceIDListenerService.class));
                return;
            case "unregister":
                Host.app().sendBroadcast(new Intent(GCMReceiver.REGISTRATION_ACTION)
                        .setClass(Host.app(), GCMReceiver.class).putExtra(GCMReceiver.UNREGISTERED, "true"));
                return;
            default:
                // Any other name becomes a static MainActivity call, with the arguments split on
                // whitespace.
                callStatic(name, args.isEmpty() ? new String[0] : args.split("\\s+"));
        }
    }

    /** A static method of MainActivity, with its int arguments parsed where it takes ints. */
    private static void callStatic(String name, String[] args) throws Exception {
        // Picks the first public method with this name and argument count. int parameters are
        // parsed and every other parameter gets the raw string; invoke with a null receiver works
        // only for static methods.
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
                }
                method.invoke(null, values);
                return;
            }
        }
        throw new IllegalArgumentException("No call " + name + " with " + args.length + " arguments");
    }

    private static Activity popUp() {
        // Searches newest first and skips finishing activities, so after a close the pop-up still
        // on screen is found.
        for (int i = Host.activities.size() - 1; i >= 0; i--) {
            Activity activity = Host.activities.get(i).get();
            if (activity instanceof PopUpActivity && !activity.isFinishing()) {
                return activity;
            }
        }
        throw new IllegalStateException("No pop-up is shown");
    }

    /** The pop-up's visible buttons or rows, in order, without the close button. */
    private static List<View> tappable(Activity popUp) {
        List<View> result = new ArrayList<>();
        for (View view : Host.views(popUp.getWindow().getDecorView())) {
            // The close button carries a content description, so requiring none leaves it out;
            // hidden views are skipped as well.
            if (view.hasOnClickListeners() && view.isShown() && view.getContentDescription() == null) {
                result.add(view);
            }
        }
        return result;
    }

    private static Notification latestNotification() {
        List<Notification> all = shadowOf((NotificationManager) Host.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last notification in the shadow's list counts as the latest, and an empty list gives
        // null.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
