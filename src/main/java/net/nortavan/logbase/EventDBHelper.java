/*
 * Opens the SQLite file "logbase_event.db" at schema version 1. On first creation it builds the
 * events table through EventRepositoryImpl.createTable. Both database getters first run
 * ThreadAssert.assertNotMainThread, so disk access is checked to happen off the main thread.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

class EventDBHelper extends SQLiteOpenHelper {

    private static final String DB_FILENAME = "logbase_event.db";
    private static final int DB_VERSION = 1;

    EventDBHelper(@NonNull Context context) {
        super(context, DB_FILENAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        EventRepositoryImpl.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // The check runs before the open, so a main-thread caller is stopped before any disk work
        // starts.
        ThreadAssert.assertNotMainThread();
        return super.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        ThreadAssert.assertNotMainThread();
        return super.getReadableDatabase();
    }
}
