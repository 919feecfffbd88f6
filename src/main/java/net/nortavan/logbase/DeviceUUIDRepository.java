/*
 * Source of this device's DeviceUUID, with getUUID as its only method.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

interface DeviceUUIDRepository {

    @NonNull
    DeviceUUID getUUID();
}
