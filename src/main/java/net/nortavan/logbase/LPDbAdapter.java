/*
 * Queues tag operations in a single SQLite table and replays them in insertion order. Each addTag
 * or addDeleteTag call inserts one row whose op_type says whether it sets or deletes a tag. query
 * reads the oldest 100 rows into a SetDeleteTags and reports the highest id read, which can be
 * passed to clearUntil to remove exactly those rows. Every operation opens the database through
 * the helper and closes it again, and the helper calls ThreadAssert.assertNotMainThread before
 * opening. A SQLite error in query, insertRow or clearUntil deletes the database file, so the next
 * access recreates an empty table.
 */
package net.nortavan.logbase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.VisibleForTesting;

import java.io.File;
import java.util.Date;

import lombok.NonNull;

/**
 * SQLite データベースへの永続化を行う。
 */
class LPDbAdapter {

    /**
     * Returned as lastId when no row was read; since AUTOINCREMENT ids start at 1,
     * clearUntil(MIN_ID) deletes nothing.
     */
    public static final int MIN_ID = 0;

    private static final String DATABASE_NAME = "logpush";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "tags";
    private static final String KEY_ID = "id";
    private static final String KEY_OP_TYPE = "op_type";
    private static final String KEY_NAME = "name";
    private static final String KEY_STRING_VALUE = "string_value";
    private static final String KEY_DATETIME_VALUE = "datetime_value";

    // op types
    private static final int OP_TYPE_TAG = 1;
    /**
     * Stored in op_type; query throws IllegalStateException on any other value.
     */
    private static final int OP_TYPE_DELETE_TAG = 2;

    private final LPDatabaseHelper mDb;

    private static final String TAG = "LPDbAdapter";

    /**
     * 以下の処理を行う
     * - OpenHelperの構築
     *
     * @param context the context
     */
    public LPDbAdapter(Context context) {
        this(context, DATABASE_NAME);
    }

    public LPDbAdapter(Context context, String databaseName) {
        // ここで特別にデータベースの変更を行ってない
        // 実際にデータベースへアクセスしたときにヘルパーがバージョンアップさせる
        mDb = new LPDatabaseHelper(context, databaseName);
    }

    /**
     * Rows are passed to SetDeleteTags in ascending id order, so a later set or delete of a name
     * is applied after an earlier one. Example: rows 1 set a, 2 delete a, 3 set b yield lastId 3
     * with those three operations applied in that order.
     */
    @NonNull
    public QueryResult query() {
        Cursor c = null;
        int lastId = MIN_ID;

        SetDeleteTags setDeleteTags = new SetDeleteTags();
        try {
            SQLiteDatabase rdb = mDb.getReadableDatabase();

            // 使うカラムだけを取り出すことによって、データベースを移行に強い設計にする
            // 処理順を合わせることは重要
            String sql = "SELECT " + KEY_ID + ", " + KEY_OP_TYPE + ", " + KEY_NAME + ", "
                    + KEY_STRING_VALUE + ", " + KEY_DATETIME_VALUE
                    + "  FROM " + TABLE
                    + " ORDER BY " + KEY_ID + " ASC"
                    + " LIMIT 100";

            Logger.lib.v(TAG, sql);
            // LIMIT 100 caps one batch; further rows stay in the table until a later call reads
            // them.
            c = rdb.rawQuery(sql, null);
            while (c.moveToNext()) {
                // Overwritten on each row, so after the loop it holds the largest id read, because
                // of the ORDER BY.
                lastId = c.getInt(c.getColumnIndex(KEY_ID));
                int operationTypeN = c.getInt(c.getColumnIndex(KEY_OP_TYPE));
                String name = c.getString(c.getColumnIndex(KEY_NAME));
                switch (operationTypeN) {
                    case OP_TYPE_TAG:
                        String stringValue = c.getString(c.getColumnIndex(KEY_STRING_VALUE));
                        // A null string_value marks a date row, whose datetime_value holds the
                        // epoch milliseconds written by addTag(String, Date).
                        if (stringValue != null) {
                            setDeleteTags.setTag(name, stringValue);
                        } else {
                            long epoch = c.getLong(c.getColumnIndex(KEY_DATETIME_VALUE));
                            setDeleteTags.setTag(name, new Date(epoch));
                        }
                        break;
                    case OP_TYPE_DELETE_TAG:
                        setDeleteTags.deleteTag(name);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected op_type: " + operationTypeN);
                }
            }
        } catch (SQLiteException e) {
            Logger.lib.e(TAG, e);
            // Deleting the file makes the helper run onCreate on the next open; rows not yet
            // cleared are lost and an empty result is returned.
            mDb.deleteDatabase(); // 動作しないデータベースなので消す
            return QueryResult.createEmpty();
        } finally {
            mDb.close();
            if (c != null) {
                c.close();
            }
        }
        return new QueryResult(lastId, setDeleteTags);
    }

    /**
     * データベースに新しい行を挿入する
     *
     * @param cv the content value
     * @return row ID of the newly inserted row, or -1 if an error occurred
     */
    private long insertRow(ContentValues cv) {
        try {
            SQLiteDatabase wdb = mDb.getWritableDatabase();
            Logger.lib.v(TAG, "Insert: " + cv);
            return wdb.insert(TABLE, null, cv);
        } catch (SQLiteException e) {
            Logger.lib.e(TAG, e);
            mDb.deleteDatabase(); // 動作しないデータベースなので消す
            // Unlike query, the error is not swallowed: the file is deleted and the exception
            // rethrown to the add method's caller, while the finally block still closes the
            // helper.
            throw e;
        } finally {
            mDb.close();
        }
    }

    public long addTag(String name, String value) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_OP_TYPE, OP_TYPE_TAG);
        cv.put(KEY_NAME, name);
        cv.put(KEY_STRING_VALUE, value);
        return insertRow(cv);
    }

    public long addTag(String name, Date value) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_OP_TYPE, OP_TYPE_TAG);
        cv.put(KEY_NAME, name);
        // Dates are stored as epoch milliseconds with string_value left null, so query reads the
        // row back as a date.
        cv.put(KEY_DATETIME_VALUE, value.getTime());
        return insertRow(cv);
    }

    public long addDeleteTag(String name) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_OP_TYPE, OP_TYPE_DELETE_TAG);
        cv.put(KEY_NAME, name);
        return insertRow(cv);
    }

    /**
     * Deletes every row whose id is at most the given one, such as lastId from query. Errors are
     * logged and answered by deleting the database file, and nothing is reported to the caller.
     */
    public void clearUntil(long id) {
        try {
            SQLiteDatabase wdb = mDb.getReadableDatabase();
            String sql = "DELETE FROM " + TABLE + " WHERE ID <= " + id;
            Logger.lib.v(TAG, sql);
            wdb.execSQL(sql);
        } catch (SQLiteException e) {
            Logger.lib.e(TAG, e);
            mDb.deleteDatabase(); // 動作しないデータベースなので消す
        } finally {
            mDb.close();
        }
    }

    @VisibleForTesting
    void clearAll() {
        SQLiteDatabase wdb = null;
        try {
            wdb = mDb.getWritableDatabase();
            wdb.delete(TABLE, null, null);
        } catch (SQLException e) {
            Logger.lib.e(TAG, e);
        } finally {
            if (wdb != null) {
                wdb.close();
            }
        }
    }

    /**
     * Creates the table on first open and rebuilds it on upgrade; both get*Database overrides call
     * ThreadAssert.assertNotMainThread before opening.
     */
    private static class LPDatabaseHelper extends SQLiteOpenHelper {

        private static final String CREATE_TABLE = "CREATE TABLE "
                + TABLE + " ("
                + KEY_ID +             " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
                + KEY_OP_TYPE +        " INTEGER NOT NULL, "
                + KEY_NAME +           " TEXT NOT NULL, "
                + KEY_STRING_VALUE +   " TEXT NULL, "
                + KEY_DATETIME_VALUE + " INTEGER NULL);";

        /**
         * Resolved once so deleteDatabase can remove the file directly.
         */
        private final File mDatabaseFile;

        LPDatabaseHelper(Context context, String dbName) {
            super(context, dbName, null, DATABASE_VERSION);
            mDatabaseFile = context.getDatabasePath(dbName);
        }

        /**
         * Closes any open connection, then removes the file; a failed delete is only logged.
         */
        public void deleteDatabase() {
            Logger.lib.i(TAG, "Deleting database");
            close(); // XXX: 不必要?
            boolean wasDeleted = mDatabaseFile.delete();
            if (!wasDeleted) {
                Logger.lib.i(TAG, "Failed to delete: " + mDatabaseFile);
            }
        }

        /**
         * データベース作成時の処理
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Logger.lib.v(TAG, CREATE_TABLE);
            db.execSQL(CREATE_TABLE);
        }

        /**
         * Runs when DATABASE_VERSION is raised; dropping and recreating discards every queued row.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 必要ないテーブルを消して再度作成
            String dropTableSql = "DROP TABLE IF EXISTS " + TABLE;
            Logger.lib.v(TAG, dropTableSql);
            db.execSQL(dropTableSql);
            onCreate(db);
        }

        @NonNull
        @Override
        public SQLiteDatabase getWritableDatabase() {
            // 不要なスレッドアクセスを防ぐ
            ThreadAssert.assertNotMainThread();
            return super.getWritableDatabase();
        }

        @NonNull
        @Override
        public SQLiteDatabase getReadableDatabase() {
            ThreadAssert.assertNotMainThread();
            return super.getReadableDatabase();
        }
    }
}
