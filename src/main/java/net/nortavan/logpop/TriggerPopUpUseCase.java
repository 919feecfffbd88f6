/*
 * Decides, for one trigger, which remote message rule to show as a PopUp, and records the outcome
 * through the PopUp record repository. execute starts GetMessageRuleService and returns. When
 * rules arrive, onSuccess runs on a worker thread: it sorts the rules by priority, picks the first
 * one whose frequency allows display, increments the fulfilled count of every rule up to that one,
 * chooses a variation, and fetches its images. It then posts to the main thread, asks the callback
 * whether to show, shows the PopUp, and writes the displayed record from a background AsyncTask.
 * One timestamp taken at execute is used for all records and for the elapsed time.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pair;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.nortavan.logbase.Logger;
import net.nortavan.logbase.ThreadAssert;
import net.nortavan.logbase.ThreadUtil;

/**
 * Fetch MessageRules and execute showing it if match.
 */
class TriggerPopUpUseCase {
    private static final String TAG = "TriggerPopUpUseCase";

    @VisibleForTesting
    class FindRuleResult extends Pair<MessageRule, List<MessageRule>> {
        public FindRuleResult(MessageRule displayRule, List<MessageRule> fulfilled) {
            super(displayRule, fulfilled);
        }

        public MessageRule displayRule() {
            return first;
        }

        public List<MessageRule> fulfilled() {
            return second;
        }
    }

    interface Callback {
        /**
         * called on the main thread.
         * @return true to continue display PopUp, false to stop.
         */
        boolean willDisplay(WillDisplayInfo willDisplayInfo);
        /**
         * called on the main thread.
         */
        void showPopUpDisplay(String messageRuleId, int variationId, PopUpDisplay popUpDisplay);

        /**
         * Called on the worker thread before posting, so a PopUp already on screen stops this one
         * before any main-thread work.
         */
        boolean isAlreadyDisplayed();
    }

    /**
     * Shared by rule selection, variation choice and both record writes, so every decision reads
     * the same stored counts.
     */
    private PopUpRecordRepository popUpRecordRepository;

    public TriggerPopUpUseCase(PopUpRecordRepository popUpRecordRepository) {
        this.popUpRecordRepository = popUpRecordRepository;
    }

    /**
     * Uses a new empty Intent as the base for the service intent.
     */
    public void execute(Context context, final String trigger, final Callback callback) {
        execute(context, trigger, callback, new Intent());
    }

    /**
     * Start getting message rules remotely, and if needed, fork worker threads to execute tasks.
     * This method returns once a service is started and does not wait the termination of the service
     * or additional processes in order not to block the calling thread.
     */
    public void execute(Context context, final String trigger, final Callback callback, Intent baseIntent) {
        // Taken once, so the fulfilled time, the displayed time and the base of the elapsed value
        // all match.
        final long currentTimeMillis = System.currentTimeMillis();
        final GetMessageRuleService.Callback getMessageRulesCallback =
                new GetMessageRuleService.Callback() {
            @Override
            public void onSuccess(List<MessageRule> messageRules) {
                // The repository calls below are blocking database work, which must stay off the
                // main thread.
                ThreadAssert.assertNotMainThread();

                Logger.lib.v(TAG, "Got messageRules. size: " + messageRules.size());

                // Ensure that MessageRules are sorted by priority in descending order.
                Collections.sort(messageRules, new Comparator<MessageRule>() {
                    @Override
                    public int compare(MessageRule o1, MessageRule o2) {
                        // Puts the higher priority first. For priorities 2 and 5, compare gives
                        // 5-2=3, so the rule with priority 2 sorts after the one with priority 5.
                        return o2.priority() - o1.priority();
                    }
                });

                FindRuleResult findRuleResult = findRuleToDisplay(messageRules);
                // Counts are bumped before any fetch or callback, so they stay incremented even if
                // the image fetch fails or willDisplay declines.
                updateFulfilled(findRuleResult.fulfilled(), currentTimeMillis);
                final MessageRule displayRule = findRuleResult.displayRule();
                if (displayRule != null) {
                    final DisplayVariation displayVariation =
                            chooseVariation(displayRule, popUpRecordRepository);
                    Logger.lib.v(TAG, "Chosen DisplayVariation: " + displayVariation);
                    PopUpDisplayImageRepository imageRepository =
                            Injection.providePopUpDisplayImageRepository();
                    try {
                        // Images are loaded before posting to the main thread. On an IOException
                        // or OutOfMemoryError the PopUp is dropped and no displayed record is
                        // written.
                        imageRepository.fetchSync(displayVariation.popUpDisplay());
                    } catch (IOException e) {
                        Logger.user.e(TAG, "Failed to fetchSync()", e);
                        return;
                    } catch (OutOfMemoryError oom) {
                        Logger.user.e(TAG, "OutOfMemoryError while fetchSync(): " +
                                displayVariation);
                        return;
                    }
                    if (!callback.isAlreadyDisplayed()) {
                        boolean isPosted = ThreadUtil.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Elapsed is measured when the Runnable runs on the main thread,
                                // so it includes the rule fetch, the image fetch and the wait in
                                // the queue.
                                WillDisplayInfo info = WillDisplayInfo.create(
                                        trigger, displayRule, displayVariation,
                                        displayVariation.popUpDisplay(),
                                        System.currentTimeMillis() - currentTimeMillis);
                                ThreadAssert.assertMainThread();
                                // A false answer skips both showing the PopUp and writing the
                                // displayed record.
                                if (callback.willDisplay(info)) {
                                    callback.showPopUpDisplay(displayRule.id(),
                                            displayVariation.variationId(),
                                            displayVariation.popUpDisplay());
                                    // Writes the displayed record off the main thread, using the
                                    // trigger-time timestamp rather than the time the PopUp was
                                    // shown.
                                    new AsyncTask<Void, Void, Void>() {  // Background
                                        @Override
                                        protected Void doInBackground(Void... unused) {
                                            updateDisplayedDate(displayRule,
                                                    displayVariation.variationId(),
                                                    currentTimeMillis);
                                            return null;
                                        }
                                    }.execute();
                                }
                            }
                        });
                        // When posting fails, the PopUp is only logged and dropped. The fulfilled
                        // counts stay as already written.
                        if (!isPosted) {
                            Logger.lib.e(TAG, "Failed to post to the main thread");
                        }
                    }
                }
            }
        };
        Intent intent = GetMessageRuleService.makeIntent(context, trigger, currentTimeMillis,
                getMessageRulesCallback, baseIntent);
        Logger.lib.v(TAG, "Starting GetMessageRuleService");
        // Returns without waiting. The callback above runs later, when rules are delivered.
        context.startService(intent);
    }

    /**
     * Find MessageRule that should be displayed from {@code messageRules} that is already sorted in
     * descending order of priority.
     * @return a pair of display rule (possibly null) and a list of MessageRules
     * that must have "fulfilled" count incremented.
     */
    @VisibleForTesting
    FindRuleResult findRuleToDisplay(List<MessageRule> messageRules) {
        // Walks the rules in the given priority order and stops at the first rule allowed to show.
        for (MessageRule messageRule : messageRules) {
            switch (messageRule.frequency().type()) {
                case "Once": {
                    // "Once" rules show only while no displayed row exists for their id.
                    if (!popUpRecordRepository.isDisplayed(messageRule.id())) {
                        Logger.lib.i(TAG, "MessageRule to display is found: " + messageRule);
                        // The sublist is a view running from the start up to and including the
                        // chosen rule, so every higher-priority rule that was passed over is
                        // counted as fulfilled, and so is the chosen rule.
                        return new FindRuleResult(
                                messageRule, messageRules.subList(0, messageRules.indexOf(messageRule) + 1));
                    }
                    break;
                }
                case "OnceInN": {
                    Integer n = messageRule.frequency().n();
                    // The count grows on every trigger that reaches this rule, so with n=3 the
                    // counts 0 and 3 show and 1 and 2 skip. A null n never shows, and an n of 0
                    // makes % throw ArithmeticException.
                    if (n != null && (
                            popUpRecordRepository.getFulfilledCount(messageRule.id()) %
                                    n) == 0) {
                        Logger.lib.i(TAG, "MessageRule to display is found: " + messageRule);
                        return new FindRuleResult(messageRule, messageRules.subList(0, messageRules.indexOf(messageRule) + 1));
                    }
                    break;
                }
                // Any other frequency type shows at once.
                default: {
                    Logger.lib.i(TAG, "MessageRule to display is found: " + messageRule);
                    return new FindRuleResult(messageRule, messageRules.subList(0, messageRules.indexOf(messageRule) + 1));
                }
            }
        }
        Logger.lib.d(TAG, "MessageRule to display is not found");
        // With no rule chosen, every rule in the list is counted as fulfilled.
        return new FindRuleResult(null, messageRules);
    }

    private void updateFulfilled(List<MessageRule> fulfilled, long date) {
        Logger.lib.v(TAG, "updateFulfilled() called. date: " + date);
        for (MessageRule messageRule : fulfilled) {
            Logger.lib.v(TAG, "Updating fulfilled: " + messageRule.id());
            popUpRecordRepository.incrementFulfilled(messageRule.id(), date);
        }
    }

    private void updateDisplayedDate(MessageRule displayRule, int variationId, long date) {
        Logger.lib.v(TAG, "updateDisplayedDate() called.");
        // Writes nothing when the rule is null.
        if (displayRule != null) {
            popUpRecordRepository.updateDisplayedDate(displayRule.id(), variationId, date);
        }
    }

    @VisibleForTesting
    static int randomIndex(int[] choices) {
        int[] choicesMax0 = new int[choices.length];
        for (int i = 0; i < choices.length; i++) {
            choicesMax0[i] = choices[i] > 0 ? choices[i] : 0;
        }
        long sum = 0;
        for (int choice  : choicesMax0) {
            sum += choice;
        }
        double rand = sum * Math.random();
        long pos = (long) rand;
        // Subtracts weights from the last index backwards. For {1,3}, pos is 0 to 3. Values 0, 1
        // and 2 go below zero at index 1, with chance 3/4, and 3 reaches index 0, with chance 1/4.
        for (int i = choicesMax0.length - 1; i >= 0; i--) {
            pos -= choicesMax0[i];
            if (pos < 0) return i;
        }
        // Reached when every weight is 0 or the array is empty, because pos is then 0 and never
        // goes negative.
        return 0;
    }

    private DisplayVariation chooseVariation(MessageRule messageRule,
                                             PopUpRecordRepository popUpRecordRepository) {
        // Fix variation if MessageRule says so.
        boolean variationToBeFixed = messageRule.fixedVariation();
        // A fixed rule reuses the variation id stored in the newest displayed row. Without a
        // stored id or a match, it falls through to the weighted draw.
        if (variationToBeFixed) {
            Integer variationId = popUpRecordRepository.getVariationId(messageRule.id());
            if (variationId != null) {
                //noinspection Convert2streamapi
                for (DisplayVariation variation : messageRule.displayVariations()) {
                    // The Integer is unboxed here, so ids are compared as int values.
                    if (variation.variationId() == variationId) return variation;
                }
            }
            // Fall-back to random mode if a fixed variation for MessageRule is not found.
        }
        // Choose variation in random mode based on its ratio.
        int[] ratios = new int[messageRule.displayVariations().size()];
        int i = 0;
        for (DisplayVariation displayVariation : messageRule.displayVariations()) {
            ratios[i++] = displayVariation.ratio();
        }
        int index = randomIndex(ratios);
        return messageRule.displayVariations().get(index);
    }
}
