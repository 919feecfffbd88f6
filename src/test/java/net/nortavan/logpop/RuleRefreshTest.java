package net.nortavan.logpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import host.Host;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AnalyticsServer;

/** Rules are fetched, retried, stored with their lifetime, revalidated by ETag, and 403 stops polling. */
@RunWith(RobolectricTestRunner.class)
public class RuleRefreshTest {
    private AnalyticsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private List<Integer> ruleFetches() {
        return server.requests().stream().filter(r -> r.path.equals("/logpop/message_rules"))
                .map(r -> r.status).collect(Collectors.toList());
    }

    @Test
    public void rulesAreFetchedRevalidatedAndStopOn403() throws Exception {
        Host.launch();  // no server yet: the fetch is retried 10 s later
        server = Host.startServer(Host.EXAMPLE_RULES);
        // The stored rules should live for this 600 s max-age.
        server.maxAgeSeconds = 600;
        Host.pass(10 * 1000);
        Host.await("the rules", () -> ruleFetches().size() == 1);
        assertEquals("oshushipuzzle", server.requests().stream()
                .filter(r -> r.path.equals("/logpop/message_rules")).findFirst().get().query.get("applicationId"));
        MessageRuleDiskDataStore store = new MessageRuleDiskDataStore(Host.app());
        assertEquals(2, store.getData().messageRules().size());
        long validUntil = store.getData().validUntil().getTime();
        long fetchedAt = System.currentTimeMillis();
        // validUntil falls within 600 s of this read, allowing up to 10 s to pass between the
        // response and the check.
        assertTrue(validUntil > fetchedAt + 590 * 1000 && validUntil <= fetchedAt + 600 * 1000);

        Host.pass(600 * 1000);
        Host.await("the revalidation", () -> ruleFetches().size() == 2);
        // The second fetch is answered 304, so the stored rules are kept while their validUntil
        // moves forward.
        assertEquals("[200, 304]", ruleFetches().toString());
        assertEquals(2, store.getData().messageRules().size());
        assertTrue("the rules live longer", store.getData().validUntil().getTime() > validUntil);

        server.stop();
        // This instance refuses the key and answers the rule request with 403.
        server = Host.startServer(Host.EXAMPLE_RULES, "not-the-secret");
        Host.pass(600 * 1000);
        Host.await("the refused fetch", () -> ruleFetches().size() == 1);
        Host.pass(3600 * 1000);
        // A further hour of virtual time brings no request after the 403.
        assertEquals("no more polling", "[403]", ruleFetches().toString());
    }
}
