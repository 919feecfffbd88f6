/*
 * Opens popup_record.db through SQLiteOpenHelper and creates the displayed and fulfilled tables
 * named in PopUpRecordContract. Each database open first runs ThreadAssert.assertNotMainThread.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.nortavan.logbase.ThreadAssert;
import net.nortavan.logpop.PopUpRecordContract.DisplayedEntry;
import net.nortavan.logpop.PopUpRecordContract.FulfilledEntry;

class PopUpRecordDbHelper extends SQLiteOpenHelper {
  static final String DATABASE_NAME = "popup_record.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases.
   */
  private static final int DATABASE_VERSION = 1;

  public PopUpRecordDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // The UNIQUE pair allows each rule and variation combination only once, so a second insert of
    // the same pair violates the constraint.
    final String SQL_CREATE_DISPLAYED_TABLE = "CREATE TABLE " + DisplayedEntry.TABLE_NAME + " (" +
        DisplayedEntry._ID + " INTEGER PRIMARY KEY," +
        DisplayedEntry.COLUMN_MESSAGE_RULE_ID + " TEXT NOT NULL, " +
        DisplayedEntry.COLUMN_VARIATION_ID + " INTEGER NOT NULL, " +
        DisplayedEntry.COLUMN_LAST_TIME + " INTEGER NOT NULL, " +
        "UNIQUE(" + DisplayedEntry.COLUMN_MESSAGE_RULE_ID + ", " + DisplayedEntry.COLUMN_VARIATION_ID + ")" +
        ");";
    // message_rule_id alone is unique here, giving one count per rule across all its variations.
    final String SQL_CREATE_FULFILLED_TABLE = "CREATE TABLE " + FulfilledEntry.TABLE_NAME + " (" +
        FulfilledEntry._ID + " INTEGER PRIMARY KEY," +
        FulfilledEntry.COLUMN_MESSAGE_RULE_ID + " TEXT UNIQUE NOT NULL, " +
        FulfilledEntry.COLUMN_COUNT + " INTEGER NOT NULL, " +
        FulfilledEntry.COLUMN_LAST_TIME + " INTEGER NOT NULL" +
        ");";
    sqLiteDatabase.execSQL(SQL_CREATE_DISPLAYED_TABLE);
    sqLiteDatabase.execSQL(SQL_CREATE_FULFILLED_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    // Any upgrade drops both tables and recreates them empty, so all stored display and fulfilment
    // records are lost.
    final String SQL_DELETE_DISPLAYED_TABLE = "DROP TABLE IF EXISTS " + DisplayedEntry.TABLE_NAME;
    final String SQL_DELETE_FULFILLED_TABLE = "DROP TABLE IF EXISTS " + FulfilledEntry.TABLE_NAME;
    sqLiteDatabase.execSQL(SQL_DELETE_DISPLAYED_TABLE);
    sqLiteDatabase.execSQL(SQL_DELETE_FULFILLED_TABLE);
    onCreate(sqLiteDatabase);
  }

  @Override
  public SQLiteDatabase getWritableDatabase() {
    // Runs ThreadAssert.assertNotMainThread before opening, because opening may create or upgrade
    // the database file.
    ThreadAssert.assertNotMainThread();
    return super.getWritableDatabase();
  }

  @Override
  public SQLiteDatabase getReadableDatabase() {
    ThreadAssert.assertNotMainThread();
    return super.getReadableDatabase();
  }
}
