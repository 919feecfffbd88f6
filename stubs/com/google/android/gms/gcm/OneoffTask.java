package com.google.android.gms.gcm;

/**
 * Stand-in for Google Play services' GCM network manager: a task run once, at the start of its
 * execution window.
 */
public class OneoffTask extends Task {
    private final long windowStartSeconds;

    OneoffTask(Builder builder) {
        super(builder);
        this.windowStartSeconds = builder.windowStartSeconds;
    }

    @Override
    long firstRunSeconds() {
        return windowStartSeconds;
    }

    @Override
    long periodSeconds() {
        return 0;
    }

    public static class Builder extends Task.Builder<Builder> {
        long windowStartSeconds;

        @Override
        Builder self() {
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStartSeconds = windowStartDelaySeconds;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
