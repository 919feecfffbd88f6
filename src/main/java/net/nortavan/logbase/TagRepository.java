/*
 * Contract for recording the first launch, reading all pending tags and removing tags once sent.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

interface TagRepository {
    void recordFirstLaunch();

    @NonNull
    Tags getAll();

    void deletes(@NonNull Tags tags);
}
