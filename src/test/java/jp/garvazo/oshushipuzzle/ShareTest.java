/*
 * Calls MainActivity.shareApp and checks the chooser that Host recorded instead of running: its
 * title, and the plain-text ACTION_SEND it wraps with its subject and text.
 */
package jp.garvazo.oshushipuzzle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** shareApp opens a chooser for a plain-text ACTION_SEND. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareAppOpensAChooser() {
        Host.launch();
        MainActivity.shareApp();
        Host.settle();

        // The chooser is not built as an activity; Host keeps it in otherActivities, and the
        // newest entry is the one shareApp started.
        Intent chooser = Host.otherActivities.get(Host.otherActivities.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("シェアするアプリを選択", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The send intent itself is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("おしゅしだよ！ぱずるやりゅよ！", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("おしゅしがパズルゲームで登場！いきゅよ！. [Android: https://android-app.example/puzzle ][iOS: https://ios-app.example/puzzle ]",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
