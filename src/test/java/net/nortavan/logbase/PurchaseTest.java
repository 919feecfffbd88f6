/*
 * Logs three purchases through LogBrain, moves the app's clock one minute so they are uploaded,
 * and checks the ltv tags and the purchased_item events. Purchases with no currency or an invalid
 * one count as JPY, so ltv_JPY is 120 + 80 = 200.0 and ltv_USD is 2.5. The purchased_item
 * parameters default to an amount of 1 where none is set.
 */
package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** Purchases keep a running total per currency as tag ltv_CURRENCY and log purchased_item. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void purchasesAddUpPerCurrency() throws Exception {
        server = Host.startServer(Host.EXAMPLE_RULES);
        Host.launch();
        LogBrain logBrain = LogBrainManager.getLogBrain();

        logBrain.logPurchaseEvent(120, new PurchaseEventParams().setContentsName("coins"));
        // "not valid!" is expected to fall back to JPY, as the second expected line shows, and so
        // it adds to the JPY total.
        logBrain.logPurchaseEvent(80, new PurchaseEventParams().setCurrency("not valid!"));
        logBrain.logPurchaseEvent(2.5, new PurchaseEventParams().setCurrency("USD").setContentsAmount(3));
        Host.settle();
        Host.pass(60 * 1000);

        // The upload carrying ltv_USD is used because it comes after all three purchases, so both
        // totals in it are final.
        AnalyticsServer.Request upload = Host.awaitRequest(server, "/device/event", "ltv_USD");
        assertTrue(upload.body.contains("{\"name\":\"ltv_JPY\",\"value\":\"200.0\"}"));
        assertTrue(upload.body.contains("{\"name\":\"ltv_USD\",\"value\":\"2.5\"}"));
        List<String> purchases = new ArrayList<>();
        for (JsonObject event : Host.uploadedEvents(server)) {
            if (event.get("name").getAsString().equals("purchased_item")) {
                // Host.param returns null for a missing parameter, which shows as null where no
                // contentsName was set.
                purchases.add(Host.param(event, "currency") + " " + Host.param(event, "contentsValue")
                        + " " + Host.param(event, "contentsAmount") + " " + Host.param(event, "contentsName"));
            }
        }
        assertEquals("[currency=JPY contentsValue=120.0 contentsAmount=1 contentsName=coins,"
                + " currency=JPY contentsValue=80.0 contentsAmount=1 null,"
                + " currency=USD contentsValue=2.5 contentsAmount=3 null]", purchases.toString());
    }
}
