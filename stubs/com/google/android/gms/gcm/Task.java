package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Stand-in for Google Play services' GCM network manager: a task to run in a GcmTaskService.
 */
public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;

    final Class<? extends GcmTaskService> service;
    final String tag;
    final Bundle extras;

    Task(Builder<?> builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.extras = builder.extras;
    }

    /** Seconds from scheduling to the first run. */
    abstract long firstRunSeconds();

    /** Seconds between runs; 0 runs the task once. */
    abstract long periodSeconds();

    abstract static class Builder<B extends Builder<B>> {
        Class<? extends GcmTaskService> service;
        String tag;
        Bundle extras = new Bundle();

        abstract B self();

        public B setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return self();
        }

        public B setTag(String tag) {
            this.tag = tag;
            return self();
        }

        public B setExtras(Bundle extras) {
            this.extras = extras;
            return self();
        }

        /** GcmNetworkManager always replaces an earlier task with the same tag. */
        public B setUpdateCurrent(boolean updateCurrent) {
            return self();
        }

        /** This host is always connected, so every network requirement is met. */
        public B setRequiredNetwork(int requiredNetworkState) {
            return self();
        }
    }
}
