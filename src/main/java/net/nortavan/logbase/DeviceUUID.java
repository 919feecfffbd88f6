/*
 * Wraps the UUID that identifies this device. It is set at construction and only read afterwards.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.util.UUID;

/**
 * Globally Unique Device ID
 */
class DeviceUUID {

    @NonNull
    private UUID uuid;

    DeviceUUID(@NonNull UUID uuid) {
        this.uuid = uuid;
    }

    @NonNull
    UUID getUuid() {
        return uuid;
    }
}
