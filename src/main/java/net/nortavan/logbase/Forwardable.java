/*
 * Accepts a forwarder of type T through its single setter.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

interface Forwardable<T> {

    void setForwarder(@NonNull T forwarder);
}
