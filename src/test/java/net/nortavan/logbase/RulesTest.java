/*
 * Checks the limits that the validators put on tag names, tag values, event parameters and
 * purchase parameters, then drives RichHandler's retry loop on Robolectric's main looper. The
 * first three tests only make assertions about the validators and builders. The last test shares
 * the attempts and gaveUp lists with the tasks that failing builds: each task records the virtual
 * uptime of every attempt and the throwable it gives up with. Its steps must therefore run in
 * order, since each later count includes the totals of the earlier steps.
 */
package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The limits on names and values, and the retry policy, that logging and sending rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Fills a char array of n zero chars and replaces each with c, so an n of 0 gives an empty
     * string.
     */
    private static String repeat(char c, int n) {
        return new String(new char[n]).replace('\0', c);
    }

    @Test
    public void tagNamesAreCheckedAndLongValuesTrimmed() {
        // 64 characters is the longest name accepted unchanged; 65 characters, an empty name and a
        // name with a hyphen are all fatal.
        assertEquals(repeat('a', 64), TagValidator.validateName(repeat('a', 64)).getStringOrThrowException());
        assertTrue(TagValidator.validateName(repeat('a', 65)).isFatal());
        assertTrue(TagValidator.validateName("").isFatal());
        assertTrue(TagValidator.validateName("a-b").isFatal());
        // An overlong value is not fatal but trimmed: 130 characters come back as the first 128.
        ValidateResult value = TagValidator.validateValue(repeat('v', 130));
        assertFalse(value.isFatal());
        assertEquals(repeat('v', 128), value.getStringOrThrowException());
    }

    @Test
    public void eventParamsKeepAtMost25ValidOnes() {
        // Each put breaks one rule (a space in the name, a 129-character value, a 65-character
        // name, NaN, infinity) and is dropped without an exception, so the map stays empty.
        EventParams params = new EventParams()
                .putString("bad name", "x")
                .putString("long", repeat('x', 129))
                .putString(repeat('n', 65), "x")
                .putDouble("nan", Double.NaN)
                .putDouble("infinite", Double.POSITIVE_INFINITY);
        assertTrue(params.getParams().isEmpty());
        // Of 30 valid ints, p0 to p24 are kept and p25 onward are ignored, so the cap keeps the
        // earliest entries.
        for (int i = 0; i < 30; i++) {
            params.putInt("p" + i, i);
        }
        assertEquals(25, params.getParams().size());
        assertNull(params.getParams().get("p25"));
        // Event names have the same 64-character limit as tag names.
        assertFalse(EventNameValidator.isValidName(repeat('e', 65)));
    }

    @Test
    public void purchaseParamsKeepReservedKeysToTheirTypes() {
        // Reserved keys keep their types: an int under currency leaves it as JPY, the string
        // "many" does not replace the contentsAmount entry, which reads "1", a double under
        // contentsName leaves no entry, and a 33-character currency is refused.
        PurchaseEventParams params = new PurchaseEventParams()
                .putInt("currency", 1)
                .putString("contentsAmount", "many")
                .putDouble("contentsName", 2.0)
                .setCurrency(repeat('C', 33));
        assertEquals("JPY", params.getCurrency());
        assertEquals("1", params.getEventParams().getParams().get("contentsAmount").getValue());
        assertNull(params.getEventParams().getParams().get("contentsName"));
        // 32 characters is the longest currency that is accepted.
        assertEquals(repeat('C', 32), params.setCurrency(repeat('C', 32)).getCurrency());
    }

    /**
     * Filled by every task that failing builds; JUnit creates a new test instance per test, so
     * each test starts with empty lists.
     */
    private final List<Long> attempts = new ArrayList<>();
    private final List<Throwable> gaveUp = new ArrayList<>();

    /** A task that fails every attempt with the exception, noting when it ran and gave up. */
    private RetryableTask<Void> failing(final String name, final TaskException failure) {
        return new RetryableTask<Void>() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public Void attempt(RichHandler h) throws TaskException {
                // Robolectric advances SystemClock.uptimeMillis in virtual time, so the gaps
                // between entries equal the scheduled delays exactly.
                attempts.add(android.os.SystemClock.uptimeMillis());
                throw failure;
            }

            @Override
            public void onGiveUp(Throwable lastThrowable) {
                gaveUp.add(lastThrowable);
            }
        };
    }

    @Test
    public void retryableTasksBackOffThenGiveUp() {
        RichHandler handler = new RichHandler(Looper.getMainLooper());
        // With 0, 2 and 1000, the assertions show one attempt plus two retries spaced 1000 ms and
        // then 2000 ms apart, so the wait doubles, after which the task gives up with its
        // RetryableException.
        handler.postRetryableTask(failing("failing", new RetryableException("down")), 0, 2, 1000);
        // Runs every task due within ten virtual seconds, which is enough to reach the last
        // attempt at 3000 ms.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(3, attempts.size());
        assertEquals(1000, attempts.get(1) - attempts.get(0));
        assertEquals(2000, attempts.get(2) - attempts.get(1));
        assertTrue("running out of retries gives up", gaveUp.get(0) instanceof RetryableException);

        // This overload tries once, and an UnrecoverableException ends the task at once: one more
        // attempt (3 to 4) and one more give-up.
        handler.postRetryableTask(failing("broken", new UnrecoverableException("bad request")));
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("an unrecoverable failure is not retried", 4, attempts.size());
        assertTrue(gaveUp.get(gaveUp.size() - 1) instanceof UnrecoverableException);

        // A RetryableTask posted with plain postDelayed runs once after the delay and is not
        // retried, even though it throws a RetryableException.
        handler.postDelayed(failing("delayed", new RetryableException("down")), 500);
        // 499 ms is one short of the 500 ms delay, so no attempt has run yet.
        ShadowLooper.idleMainLooper(499, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("not before its delay", 4, attempts.size());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("once, with no retry", 5, attempts.size());
    }
}
