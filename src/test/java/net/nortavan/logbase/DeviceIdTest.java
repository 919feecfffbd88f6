/*
 * Checks the change from a UUID device id to a push token. The test first records the settings of
 * an earlier run, so the UUID id is kept, and then initializes the SDK from a plain Activity with
 * a callback that records what it hears. It checks the /device/migration body, the new current id,
 * and that the callback got exactly one onChange on the main thread and no onCreate.
 */
package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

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

/** The UUID id of an earlier run changes to the push token; the app hears it and the server migrates. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void uuidChangesToThePushToken() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        // An earlier run of the same app, before push, left a UUID id.
        new ChangeDetectorImpl(Host.app()).save("oshushipuzzle", LBEnvironment.Development);
        DeviceId uuid = DeviceIdUseCaseFactory.getInstance(Host.app()).currentDeviceId();
        assertEquals(DeviceIdPlatform.UUID, uuid.platform());

        // The list is synchronized because the callback may be called from any thread; each entry
        // also records whether it ran on the main looper.
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        DeviceIdCallback callback = new DeviceIdCallback() {
            @Override
            public void onCreate(DeviceId deviceId) {
                heard.add("onCreate " + deviceId.platform() + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onChange(DeviceId from, DeviceId to) {
                heard.add("onChange " + from.token() + " -> " + to.platform() + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        // A plain Activity is used, not MainActivity, so only this test's initialize call runs,
        // with this callback.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogBaseInitializer.initialize(activity, LogBaseParams.builder().deviceIdCallback(callback).build());

        // The migration request is found by the old UUID token in its body.
        JsonObject migration = Host.awaitRequest(server, "/device/migration", uuid.token()).json();
        DeviceId token = DeviceIdUseCaseFactory.getInstance(Host.app()).currentDeviceId();
        assertEquals(DeviceIdPlatform.Android, token.platform());
        // The JSON comparison is exact, so member order matters: platform comes before token, and
        // the new id adds environment last.
        assertEquals("{\"platform\":\"UUID\",\"token\":\"" + uuid.token() + "\"}", migration.get("from").toString());
        assertEquals("{\"platform\":\"Android\",\"token\":\"" + token.token() + "\",\"environment\":\"development\"}",
                migration.get("to").toString());
        // One onChange from the UUID token to an Android id on the main thread, with no onCreate,
        // is the only callback expected.
        assertEquals(Collections.singletonList("onChange " + uuid.token() + " -> Android main=true"), heard);
    }
}
