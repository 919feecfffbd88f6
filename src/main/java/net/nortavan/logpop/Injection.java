/*
 * Supplies the objects the pop-up code depends on, so they can be swapped out in tests. The URL,
 * message-rule repository, data store and calendar are built or fetched on each call. The
 * display-image repository is created lazily once and then shared.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.content.Intent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

/**
 * Injector for LogPop library, be used for testing.
 */
public class Injection {

  public static URL provideURL(String url) throws MalformedURLException {
    return new URL(url);
  }

  static MessageRuleRepository provideMessageRuleRepository(Context context) {
    return MessageRuleRepositoryImpl.getInstance(context);
  }

  static MessageRuleDataStore provideMessageRuleDataStore(Context context) {
    return new MessageRuleDiskDataStore(context);
  }

  /** Singleton instance. */
  private static PopUpDisplayImageRepository popUpDisplayImageRepository;

  /**
   * Synchronized so that concurrent first calls create only one instance. Every later call returns
   * that same object.
   */
  static synchronized PopUpDisplayImageRepository providePopUpDisplayImageRepository() {
    if (popUpDisplayImageRepository == null) {
      popUpDisplayImageRepository = new PopUpDisplayImageRepositoryImpl();
    }
    return popUpDisplayImageRepository;
  }

  static void setMessageRuleDataStore(MessageRuleDataStore messageRuleDataStore) {}

  static void setCurrentTimeMillis(long currentTimeMillis) {}

  static void setPopUpRecordDbHelper(PopUpRecordDbHelper popUpRecordDbHelper) {}

  static void setPopUpRecordRepository(PopUpRecordRepository popUpRecordRepository) {}

  static void setEmptyIntent(Intent intent) {}

  static void setPopUpDisplayImageRepository(PopUpDisplayImageRepository popUpDisplayImageRepository) {}

  static Calendar getCalendar() {
    return Calendar.getInstance();
  }
}
