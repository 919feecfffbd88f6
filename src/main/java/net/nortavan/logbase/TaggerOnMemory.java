/*
 * Buffers tag sets and deletes in a SetDeleteTags until a forwarding Tagger is supplied. It then
 * replays the buffer into that Tagger and sends every later change straight to it. The three
 * verified-tag methods, setForwarder and moveDataTo share the instance lock, so buffering, replay
 * and forwarding happen one at a time. flush only acts once a forwarder exists; before that it
 * only logs an informational message.
 */
package net.nortavan.logbase;

import java.util.Date;
import java.util.Map;

import lombok.NonNull;

/**
 * A {@link Tagger} implementation on memory (i.e. delay putting in the disk).
 */
final class TaggerOnMemory extends TaggerBase
        implements ForwardableTagger {
    private static final String TAG = "TaggerOnMemory";

    /**
     * Null until setForwarder runs; while null, each change goes into setDeleteTags instead.
     */
    private transient Tagger forwarder;
    private final SetDeleteTags setDeleteTags = new SetDeleteTags();

    /**
     * Called with an already verified name; either forwards it at once or records it for later
     * replay.
     */
    @Override
    protected synchronized void setVerifiedTag(String name, String value) {
        if (this.forwarder != null) {
            this.forwarder.setTag(name, value);
        } else {
            setDeleteTags.setTag(name, value);
        }
    }

    @Override
    protected synchronized void setVerifiedTag(String name, Date date) {
        if (this.forwarder != null) {
            this.forwarder.setTag(name, date);
        } else {
            setDeleteTags.setTag(name, date);
        }
    }

    @Override
    protected synchronized void deleteVerifiedTag(String name) {
        if (this.forwarder != null) {
            this.forwarder.deleteTag(name);
        } else {
            setDeleteTags.deleteTag(name);
        }
    }

    /**
     * Not synchronized, so it reads whatever forwarder value is visible at the time and does not
     * wait for a replay in progress.
     */
    @Override
    public void flush() {
        if (forwarder != null) {
            forwarder.flush();
        } else {
            Logger.user.i(TAG, "flush() is not effective until LogPush is initialized");
        }
    }

    @Override
    public synchronized void setForwarder(Tagger forwarder) {
        this.forwarder = forwarder;
        // The field is assigned and the buffer replayed under the lock, so a change made meanwhile
        // waits for the replay and then goes straight to the forwarder.
        moveDataTo(forwarder);
    }

    /**
     * Replays every buffered set first and every buffered delete after, then empties the buffer so
     * later calls cannot replay it twice. If the replay throws, clear is skipped and the buffer
     * keeps its contents.
     */
    private synchronized void moveDataTo(@NonNull Tagger tagger) {
        if (tagger == null) {
            throw new NullPointerException("tagger");
        }
        copyTagsTo(tagger);
        copyDeleteTags(tagger);
        setDeleteTags.clear();
    }

    private void copyTagsTo(Tagger tagger) {
        for (Map.Entry<String, Object> tagEntry : setDeleteTags.getTags().entrySet()) {
            // The two setVerifiedTag overloads buffer only String and Date values, so these two
            // branches match every value they store; any other type throws IllegalStateException
            // and stops the replay.
            if (tagEntry.getValue() instanceof String) {
                tagger.setTag(tagEntry.getKey(), (String) tagEntry.getValue());
            } else if (tagEntry.getValue() instanceof Date) {
                tagger.setTag(tagEntry.getKey(), (Date) tagEntry.getValue());
            } else {
                throw new IllegalStateException("Should not reached: " + tagEntry);
            }
        }
    }

    private void copyDeleteTags(Tagger tagger) {
        for (String name : setDeleteTags.getDeleteTags()) {
            tagger.deleteTag(name);
        }
    }

}
