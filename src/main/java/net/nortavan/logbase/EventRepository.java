package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Persistent event queue. insert appends, getLatest reads the oldest rows, and deleteUntil removes
 * rows by id.
 */
interface EventRepository {

    void insert(@NonNull String name, @NonNull String paramsJSON);

    @NonNull
    List<Event> getLatest(int count);

    void deleteUntil(@NonNull List<Event> events);
}
