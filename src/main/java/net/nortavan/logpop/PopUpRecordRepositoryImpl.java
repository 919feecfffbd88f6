/*
 * Stores and reads, in a local SQLite database, the records that decide whether a PopUp may be
 * shown: a "displayed" table holding each message rule's variation and show time, and a
 * "fulfilled" table holding a per-rule counter and time. Every public method is synchronized on
 * the instance, opens its own database handle from the helper, and closes the cursor and then the
 * database in nested finally blocks. Writes turn a failed insert into an SQLException. Reads
 * return false, 0 or null when no row matches.
 */
package net.nortavan.logpop;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

/**
 * Repository to persist information necessary to determine whether a PopUp should be displayed.
 */
class PopUpRecordRepositoryImpl implements PopUpRecordRepository {
    /**
     * Opens every database handle used below. A method never keeps a handle between calls.
     */
    private final PopUpRecordDbHelper openHelper;

    /**
     * Lets a prepared helper be passed in. The Context overload below builds its own helper.
     */
    PopUpRecordRepositoryImpl(PopUpRecordDbHelper openHelper) {
        this.openHelper = openHelper;
    }
    PopUpRecordRepositoryImpl(Context context) {
        this(new PopUpRecordDbHelper(context));
    }

    /**
     * True when at least one "displayed" row exists for the id, since moveToFirst fails on an
     * empty cursor. A null cursor also gives false.
     */
    @Override
    public synchronized boolean isDisplayed(String messageRuleId) {
        boolean exists = false;
        SQLiteDatabase db = openHelper.getReadableDatabase();
        try {
            Cursor cursor = queryDisplayedByMessageRuleId(db, messageRuleId);
            try {
                if (cursor != null) {
                    exists = cursor.moveToFirst();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } finally {
            db.close();
        }
        return exists;
    }

    /**
     * Stores the variation and time under the rule id. With CONFLICT_REPLACE, a row that breaks a
     * uniqueness rule of the table is replaced rather than rejected. The -1 that signals an insert
     * error is turned into an SQLException.
     */
    @Override
    public synchronized void updateDisplayedDate(String messageRuleId, int variationId, long lastDate) {
        ContentValues cv = new ContentValues();
        cv.put("message_rule_id", messageRuleId);
        cv.put("variation_id", variationId);
        cv.put("last_time", lastDate);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        try {
            long newRowId = db.insertWithOnConflict("displayed", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            if (newRowId <= 0) {
                throw new SQLException("Failed to insert row intodisplayed");
            }
        } finally {
            db.close();
        }
    }

    /**
     * Counts one more fulfilment for the rule. With no row yet it inserts count 1, otherwise it
     * adds 1 and sets the time, so three calls leave count 3.
     */
    @Override
    public synchronized void incrementFulfilled(String messageRuleId, long lastDate) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        try {
            Cursor cursor = queryFulfilledByMessageRuleId(db, messageRuleId);
            try {
                if (cursor.moveToFirst()) {
                    // UPDATE SET [count] = [count] + 1
                    String sql = "UPDATE fulfilled SET count = count + 1, last_time = " + lastDate +
                            " WHERE message_rule_id = ?";
                    // lastDate is a long, so it is concatenated as plain digits, while the rule id
                    // is bound through the ? placeholder.
                    Cursor c = db.rawQuery(sql, new String[] {messageRuleId});
                    try {
                        // The cursor from rawQuery runs its statement only when stepped, so this
                        // moveToFirst is what actually applies the UPDATE.
                        c.moveToFirst();
                    } finally {
                        c.close();
                    }
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("message_rule_id", messageRuleId);
                    cv.put("count", 1);
                    cv.put("last_time", lastDate);
                    // The -1 that insert returns on error is turned into an exception, so callers
                    // never see a silent failure.
                    long newRowId = db.insert("fulfilled", null, cv);
                    if (newRowId <= 0) {
                        throw new SQLException("Failed to insert row into fulfilled");
                    }
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
    }

    /**
     * Returns 0 when no row exists, so a rule that was never fulfilled reads as count 0.
     */
    @Override
    public synchronized int getFulfilledCount(String messageRuleId) {
        int fulfilledCount = 0;
        SQLiteDatabase db = openHelper.getReadableDatabase();
        try {
            Cursor cursor = queryFulfilledByMessageRuleId(db, messageRuleId);
            try {
                if (cursor.moveToFirst()) {
                    fulfilledCount =
                            cursor.getInt(cursor.getColumnIndex("count"));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return fulfilledCount;
    }

    /**
     * Returns null when the rule has no "displayed" row. Otherwise it returns the variation of the
     * newest row, because of the descending _id order below.
     */
    @Nullable
    @Override
    public synchronized Integer getVariationId(String messageRuleId) {
        Integer variationId = null;
        SQLiteDatabase db = openHelper.getReadableDatabase();
        try {
            Cursor cursor = queryDisplayedByMessageRuleId(db, messageRuleId);
            try {
                if (cursor.moveToFirst()) {
                    variationId =
                            cursor.getInt(cursor.getColumnIndex("variation_id"));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return variationId;
    }

    private Cursor queryDisplayedByMessageRuleId(SQLiteDatabase db, String messageId) {
        return db.query(
                "displayed",  // The table to query
                new String[] { "_id", "variation_id" },  // The columns to return
                "message_rule_id = ?",  // The columns for the WHERE clause
                new String[] { messageId },  // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                "_id DESC"  // The sort order: the last stored row first
        );
    }

    /**
     * Has no sort order, so if several rows match, the first row returned is whichever SQLite
     * yields first.
     */
    private Cursor queryFulfilledByMessageRuleId(SQLiteDatabase db, String messageId) {
        return db.query(
                "fulfilled",  // The table to query
                new String[] { "_id", "count" },  // The columns to return
                "message_rule_id = ?",  // The columns for the WHERE clause
                new String[] { messageId },  // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                null  // The sort order
        );
    }
}
