/*
 * A retryable task that records one tag name for deletion through the database adapter on the
 * handler thread.
 */
package net.nortavan.logbase;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
final class SaveDeleteTagTask extends RetryableTask<Void> {

    private static final String TAG = SaveDeleteTagTask.class.getSimpleName();
    private final LPDbAdapter lpDbAdapter;
    private final String tagName;

    @Override
    public String getName() {
        return "SaveDeleteTagTask";
    }

    @Override
    public Void attempt(RichHandler handler) {
        // Always returns null because the task has no result value.
        this.lpDbAdapter.addDeleteTag(this.tagName);
        return null;
    }
}
