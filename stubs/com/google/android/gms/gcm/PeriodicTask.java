package com.google.android.gms.gcm;

/**
 * Stand-in for Google Play services' GCM network manager: a task run at once and then once every
 * period.
 */
public class PeriodicTask extends Task {
    private final long periodSeconds;

    PeriodicTask(Builder builder) {
        super(builder);
        this.periodSeconds = builder.periodSeconds;
    }

    @Override
    long firstRunSeconds() {
        return 0;
    }

    @Override
    long periodSeconds() {
        return periodSeconds;
    }

    public static class Builder extends Task.Builder<Builder> {
        long periodSeconds;

        @Override
        Builder self() {
            return this;
        }

        public Builder setPeriod(long periodSeconds) {
            this.periodSeconds = periodSeconds;
            return this;
        }

        public PeriodicTask build() {
            return new PeriodicTask(this);
        }
    }
}
