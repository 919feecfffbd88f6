/*
 * Abstract LogPush that forwards every deprecated tag method to the Tagger from getTagger and
 * returns itself for chaining. Subclasses supply only the Tagger, onNewIntent and getToken. The
 * tag methods are final, so tag handling is identical across subclasses.
 */
package net.nortavan.logpush;

import java.util.Date;

import lombok.NonNull;

import net.nortavan.logbase.Tagger;

abstract class LogPushBase implements LogPush {
    /**
     * Called on every tag call rather than cached, so a subclass may return a different Tagger
     * each time.
     */
    abstract Tagger getTagger();

    @Override
    public final LogPush setTag(@NonNull String name, @NonNull String value) {
        // The String, Date and deleteTag variants reject null with a NullPointerException naming
        // the argument, before the Tagger is touched.
        if (name == null) {
            throw new NullPointerException("name");
        } else if (value == null) {
            throw new NullPointerException("value");
        } else {
            getTagger().setTag(name, value);
            return this;
        }
    }

    @Override
    public final LogPush setTag(@NonNull String name, @NonNull Date value) {
        if (name == null) {
            throw new NullPointerException("name");
        } else if (value == null) {
            throw new NullPointerException("value");
        } else {
            getTagger().setTag(name, value);
            return this;
        }
    }

    /**
     * No null check here, unlike the String overload, so a null name reaches the Tagger as is; the
     * same holds for the long, double and current-time variants.
     */
    @Override
    public final LogPush setTag(String name) {
        getTagger().setTag(name);
        return this;
    }

    @Override
    public final LogPush setTag(String name, long value) {
        getTagger().setTag(name, value);
        return this;
    }

    @Override
    public final LogPush setTag(String name, double value) {
        getTagger().setTag(name, value);
        return this;
    }

    @Override
    public final LogPush setTagWithCurrentTime(String name) {
        getTagger().setTagWithCurrentTime(name);
        return this;
    }

    @Override
    public final LogPush setDeviceTags() {
        getTagger().setDeviceTags();
        return this;
    }

    @Override
    public final LogPush deleteTag(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        getTagger().deleteTag(name);
        return this;
    }

    @Override
    public final LogPush flush() {
        // Flushing is left entirely to the Tagger; this only adds the chaining return.
        getTagger().flush();
        return this;
    }
}
