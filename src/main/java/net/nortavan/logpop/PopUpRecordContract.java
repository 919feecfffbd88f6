/*
 * Names the content authority, the two table paths and the columns of the pop-up record database.
 */
package net.nortavan.logpop;

import android.provider.BaseColumns;

class PopUpRecordContract {
  public static final String CONTENT_AUTHORITY = "net.nortavan.logpop";

  public static final String PATH_DISPLAYED = "displayed";
  public static final String PATH_FULFILLED = "fulfilled";

  /**
   * One row per message rule and variation pair, with its last time; BaseColumns supplies _ID.
   */
  static final class DisplayedEntry implements BaseColumns {
    public static final String TABLE_NAME = PATH_DISPLAYED;
    public static final String COLUMN_MESSAGE_RULE_ID = "message_rule_id";
    public static final String COLUMN_VARIATION_ID = "variation_id";
    public static final String COLUMN_LAST_TIME = "last_time";
  }

  /**
   * One row per message rule, holding a count and a last time.
   */
  static final class FulfilledEntry implements BaseColumns {
    public static final String TABLE_NAME = PATH_FULFILLED;
    public static final String COLUMN_MESSAGE_RULE_ID = "message_rule_id";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_LAST_TIME = "last_time";
  }
}
