/*
 * SQLite-backed event queue. insert stores a name, the parameter JSON and the current time.
 * getLatest reads the oldest rows in id order. deleteUntil removes every row up to the largest id
 * it is given. Each call opens the database, then closes it in finally. An SQLException is logged
 * rather than thrown, so a failed read returns an empty list and a failed write or delete does
 * nothing.
 */
package net.nortavan.logbase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class EventRepositoryImpl implements EventRepository {

    private static final String TABLE_NAME = "events";

    private static final String SQL_CREATE =
            "CREATE TABLE events(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "name TEXT NOT NULL," +
                    "params TEXT NOT NULL," +
                    "timestamp INTEGER NOT NULL" +
                    ")";

    /**
     * Called from EventDBHelper.onCreate when the database file is first created.
     */
    static void createTable(@NonNull SQLiteDatabase db) {
        db.execSQL(SQL_CREATE);
    }

    @NonNull
    private final SQLiteOpenHelper helper;

    EventRepositoryImpl(@NonNull EventDBHelper helper) {
        this.helper = helper;
    }

    @Override
    public void insert(@NonNull String name, @NonNull String paramsJSON) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();

            ContentValues v = new ContentValues();
            v.put(Columns.NAME, name);
            v.put(Columns.PARAMS, paramsJSON);
            // The timestamp is taken when the row is written, and getLatest returns it as the
            // Event's timestampMillis.
            v.put(Columns.TIMESTAMP, System.currentTimeMillis());
            db.insert(TABLE_NAME, null, v);
        } catch (SQLException e) {
            Logger.lib.e(TAG, e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    @NonNull
    @Override
    public List<Event> getLatest(int count) {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = helper.getReadableDatabase();

            // Takes the oldest count rows by ascending id, so later rows wait for the next call.
            // With ids 1 to 10 and count 3, the result is 1, 2, 3.
            String orderBy = "_id ASC";
            c = db.query(TABLE_NAME, null, null, null, null, null, orderBy, String.valueOf(count));
            // An empty table, or no cursor, gives an empty list rather than null.
            if (c == null || !c.moveToFirst()) {
                return Collections.emptyList();
            }

            int idIndex = c.getColumnIndex(Columns._ID);
            int nameIndex = c.getColumnIndex(Columns.NAME);
            int paramsIndex = c.getColumnIndex(Columns.PARAMS);
            int timestampIndex = c.getColumnIndex(Columns.TIMESTAMP);

            List<Event> results = new ArrayList<>(c.getCount());
            do {
                int id = c.getInt(idIndex);
                String name = c.getString(nameIndex);
                String paramsJSON = c.getString(paramsIndex);
                long timestamp = c.getLong(timestampIndex);
                // Parameters are parsed back with EventParams.fromJSONString, so broken JSON in a
                // row gives an event with empty or partial parameters instead of an error.
                results.add(new Event(id, name, EventParams.fromJSONString(paramsJSON), timestamp));
            } while (c.moveToNext());
            return results;
        } catch (SQLException e) {
            Logger.lib.e(TAG, e);
            return Collections.emptyList();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }

    @Override
    public void deleteUntil(@NonNull List<Event> events) {
        // Deletes every row whose id is at most the largest id in events. The events are the
        // oldest rows, so no unsent row lies below it. An empty list deletes nothing.
        int maxId = 0;
        // For events with ids 4, 7 and 5, maxId is 7 and rows 1 to 7 are deleted.
        for (Event event : events) {
            if (event.getId() > maxId) {
                maxId = event.getId();
            }
        }
        if (events.size() == 0) {
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();

            String whereClause = Columns._ID + " <= ?";
            String[] whereArgs = {String.valueOf(maxId)};
            db.delete(TABLE_NAME, whereClause, whereArgs);
        } catch (SQLException e) {
            Logger.lib.e(TAG, e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * _ID comes from BaseColumns and matches the "_id" column in SQL_CREATE.
     */
    interface Columns extends BaseColumns {
        String NAME = "name";
        String PARAMS = "params";
        String TIMESTAMP = "timestamp";
    }

    private static final String TAG = "EventRepository";
}
