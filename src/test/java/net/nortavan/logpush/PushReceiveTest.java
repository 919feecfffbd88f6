/*
 * Checks what a received push becomes: each payload is broadcast to GCMReceiver and the
 * notification under NotificationUtil.NOTIFICATION_ID is read back from Robolectric's notification
 * manager. That single id is reused, so each new notification replaces the last, and a payload
 * that posts nothing leaves the previous object in place.
 */
package net.nortavan.logpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import host.Host;
import jp.garvazo.oshushipuzzle.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** A received push shows a notification that opens the launch activity with the push. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Broadcasts a GCM receive intent straight to GCMReceiver with the payload in the logpush
     * extra, and returns without settling.
     */
    private static void send(String payload) {
        Host.app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClass(Host.app(), GCMReceiver.class).putExtra("logpush", payload));
    }

    static Notification receive(String payload) {
        send(payload);
        Host.settle();
        // Returns whatever notification holds the shared id, which may be one posted earlier.
        return shadowOf(manager()).getNotification(NotificationUtil.NOTIFICATION_ID);
    }

    private static NotificationManager manager() {
        return (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushShowsANotification() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        Host.launch();
        // Launching must have created the logbase channel with this name.
        assertEquals("お知らせ", manager().getNotificationChannel("logbase").getName());

        Notification picture = receive("{\"push_token\":\"p-1\",\"title\":\"Sale\",\"message\":\"50% off\","
                + "\"big_picture_url\":\"http://127.0.0.1:8080/img/a.png\"}");
        assertEquals("logbase", picture.getChannelId());
        assertEquals("Sale", picture.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("50% off", picture.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("android.app.Notification$BigPictureStyle", picture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The tap intent opens MainActivity and carries the push, so LPMessage can parse its token
        // back out.
        Intent tap = shadowOf(picture.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("p-1", LPMessage.parse(tap).getPushToken());

        Notification text = receive("{\"push_token\":\"p-2\",\"message\":\"Come back\"}");
        // Without a picture the style is BigTextStyle, and with no title in the payload the title
        // falls back to the app's label.
        assertEquals("android.app.Notification$BigTextStyle", text.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("no title: the app's label", "おしゅしパズル", text.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // A payload lacking push_token or message posts nothing, so the same object is still
        // there.
        assertSame("no push_token", text, receive("{\"message\":\"lost\"}"));
        assertSame("no message", text, receive("{\"push_token\":\"p-3\"}"));

        // Sent without settling, so the picture may still be downloading when the text push
        // arrives; the later text must stay on top.
        send("{\"push_token\":\"p-4\",\"message\":\"earlier\",\"big_picture_url\":\"http://127.0.0.1:8080/img/a.png\"}");
        Notification later = receive("{\"push_token\":\"p-5\",\"message\":\"later\"}");
        assertEquals("a push sent while a picture downloads stays on top", "later",
                later.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
