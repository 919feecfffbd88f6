/*
 * Tests rule selection without a server. parse wraps rule JSON in a messageRules document and
 * reads it with the LogPop Gson adapters. rule and timing build the JSON for a single rule, and
 * repository serves fixed rules and a fixed validUntil from an in-memory store. The tests cover
 * time-window filtering, the grace period after validUntil, strict parsing, the choice by
 * frequency through TriggerPopUpUseCase backed by a fake record repository, and weighted choice of
 * a variation.
 */
package net.nortavan.logpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that decide which message rule a trigger shows. */
@RunWith(RobolectricTestRunner.class)
public class RuleSelectionTest {
    /**
     * One Gson with the LogPop adapter factory serves every test; the exceptions in
     * aMissingRequiredFieldFailsTheWholeDocument come from its adapters.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(LogPopTypeAdapterFactory.create()).create();

    private static List<MessageRule> parse(String rules) {
        return GSON.fromJson("{\"messageRules\":[" + rules + "]}", GetMessageRulesResponse.class).messageRules();
    }

    /**
     * Builds one rule with an empty displayVariations list; timing and frequency are raw JSON
     * spliced in without quotes.
     */
    private static String rule(String id, String trigger, String timing, String frequency) {
        return "{\"id\":\"" + id + "\",\"triggerId\":\"" + trigger + "\",\"frequency\":" + frequency
                + ",\"notifyTiming\":" + timing + ",\"displayVariations\":[]}";
    }

    /**
     * A null slots leaves timeSlots out entirely, and such a rule, like any_time below, matches at
     * any time of day.
     */
    private static String timing(String period, int days, String slots) {
        return "{\"period\":" + period + ",\"dayOfWeeks\":" + days + (slots == null ? "" : ",\"timeSlots\":" + slots) + "}";
    }

    private static List<String> ids(List<MessageRule> rules) {
        List<String> ids = new ArrayList<>();
        for (MessageRule rule : rules) {
            ids.add(rule.id());
        }
        return ids;
    }

    /**
     * Writes are ignored, so every read returns the same rules and validUntil and the repository
     * never sees a refresh.
     */
    private static MessageRuleRepositoryImpl repository(final List<MessageRule> rules, final long validUntil) {
        return new MessageRuleRepositoryImpl(new MessageRuleDataStore() {
            @Override
            public Data getData() {
                return Data.create(rules, new Date(validUntil));
            }

            @Override
            public void putData(Data data) {
            }

            @Override
            public void updateValidUntil(Date date) {
            }
        });
    }

    /** A Wednesday at 10:00:00 local time. */
    private static long wednesdayAtTen() {
        // Calendar.set leaves the current milliseconds in place, so they are cleared to make the
        // result exact.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 16, 10, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void timingFiltersTheRules() {
        long now = wednesdayAtTen();
        String always = "{\"type\":\"Every\"}";
        // dayOfWeeks acts as a bit set: 4 matches this Wednesday, 1 and 0 do not, and 127 matches
        // every day. slot_end is kept because a slot's end at 10:00:00 is inclusive. later_slot
        // starts one second late, ended ends 1 ms before now and not_started begins 1 ms after it.
        // The start "9:00" in bad_slot keeps that rule out without failing the parse, and other
        // has a different trigger. any_time's period starts and ends exactly at now, so both
        // bounds are inclusive.
        List<MessageRule> rules = parse(String.join(",",
                rule("slot_end", "t", timing("{}", 4, "[{\"start\":\"09:00:00\",\"end\":\"10:00:00\"}]"), always),
                rule("monday", "t", timing("{}", 1, null), always),
                rule("no_days", "t", timing("{}", 0, null), always),
                rule("later_slot", "t", timing("{}", 127, "[{\"start\":\"10:00:01\",\"end\":\"11:00:00\"}]"), always),
                rule("ended", "t", timing("{\"end\":" + (now - 1) + "}", 127, null), always),
                rule("not_started", "t", timing("{\"start\":" + (now + 1) + "}", 127, null), always),
                rule("bad_slot", "t", timing("{}", 127, "[{\"start\":\"9:00\",\"end\":\"23:00:00\"}]"), always),
                rule("other", "u", timing("{}", 127, null), always),
                rule("any_time", "t", timing("{\"start\":" + now + ",\"end\":" + now + "}", 127, null), always)));

        // Matches keep the input order; a validUntil one second ahead keeps the rules current.
        assertEquals("[slot_end, any_time]", ids(repository(rules, now + 1000).searchMessageRules("t", now)).toString());
    }

    @Test
    public void rulesOutlivedByMoreThanFiveMinutesAreNotUsed() {
        long now = wednesdayAtTen();
        List<MessageRule> rules = parse(rule("r", "t", timing("{}", 127, null), "{\"type\":\"Every\"}"));
        // Four minutes past validUntil the rule is still used, and six minutes past it is not.
        assertEquals(1, repository(rules, now - 4 * 60 * 1000).searchMessageRules("t", now).size());
        assertEquals(0, repository(rules, now - 6 * 60 * 1000).searchMessageRules("t", now).size());
    }

    @Test
    public void aMissingRequiredFieldFailsTheWholeDocument() {
        String ok = rule("ok", "t", timing("{}", 127, null), "{\"type\":\"Every\"}");
        assertEquals(1, parse(ok).size());
        // The second rule lacks triggerId and displayVariations; one bad rule makes the whole
        // parse throw instead of being skipped.
        assertThrows(RuntimeException.class, () -> parse(ok + ",{\"id\":\"x\",\"frequency\":{\"type\":\"Every\"},"
                + "\"notifyTiming\":{\"period\":{},\"dayOfWeeks\":127}}"));
        // A frequency without a type fails, as does a StringButton with no label or
        // tappedUserParam below.
        assertThrows(RuntimeException.class, () -> parse(rule("b", "t", timing("{}", 127, null), "{\"n\":2}")));
        assertThrows(RuntimeException.class, () -> GSON.fromJson("{\"type\":\"StringButton\"}", Button.class));
    }

    @Test
    public void frequencyDecidesTheRuleToShow() {
        // These maps stand in for stored records; the fake reads them on every call, so changing
        // them between calls changes the outcome.
        final Map<String, Integer> fulfilled = new HashMap<>();
        final Set<String> displayed = new HashSet<>();
        TriggerPopUpUseCase useCase = new TriggerPopUpUseCase(new PopUpRecordRepository() {
            @Override
            public Integer getVariationId(String messageRuleId) {
                return null;
            }

            @Override
            public void updateDisplayedDate(String messageRuleId, int variationId, long time) {
            }

            @Override
            public int getFulfilledCount(String messageRuleId) {
                return fulfilled.containsKey(messageRuleId) ? fulfilled.get(messageRuleId) : 0;
            }

            @Override
            public void incrementFulfilled(String messageRuleId, long time) {
            }

            @Override
            public boolean isDisplayed(String messageRuleId) {
                return displayed.contains(messageRuleId);
            }
        });
        String anyTime = timing("{}", 127, null);
        List<MessageRule> rules = parse(String.join(",",
                rule("once", "t", anyTime, "{\"type\":\"Once\"}"),
                rule("third", "t", anyTime, "{\"type\":\"OnceInN\",\"n\":3}"),
                rule("no_n", "t", anyTime, "{\"type\":\"OnceInN\"}"),
                rule("every", "t", anyTime, "{\"type\":\"Every\"}")));
        displayed.add("once");
        fulfilled.put("third", 4);

        // once is already displayed, third is passed over at 4 fulfilled, and no_n, which lacks n,
        // is passed over too, so every is shown; fulfilled lists each rule examined, in order, up
        // to the one chosen.
        TriggerPopUpUseCase.FindRuleResult result = useCase.findRuleToDisplay(rules);
        assertEquals("every", result.displayRule().id());
        assertEquals("[once, third, no_n, every]", ids(result.fulfilled()).toString());

        // At 6 fulfilled, third is chosen, so the search stops there and the fulfilled list ends
        // at third.
        fulfilled.put("third", 6);
        result = useCase.findRuleToDisplay(rules);
        assertEquals("third", result.displayRule().id());
        assertEquals("[once, third]", ids(result.fulfilled()).toString());

        // With no display record, Once is chosen ahead of every rule after it.
        displayed.clear();
        assertEquals("once", useCase.findRuleToDisplay(rules).displayRule().id());
    }

    @Test
    public void variationsAreChosenByRatio() {
        // Repeated because the choice is random: a weight of zero or below is never picked, so a
        // single positive weight always wins, and when every weight is zero, index 0 is returned.
        for (int i = 0; i < 20; i++) {
            assertEquals(1, TriggerPopUpUseCase.randomIndex(new int[] {0, 5}));
            assertEquals(2, TriggerPopUpUseCase.randomIndex(new int[] {-3, 0, 2}));
            assertEquals(0, TriggerPopUpUseCase.randomIndex(new int[] {0, 0}));
        }
    }
}
