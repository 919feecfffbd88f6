/*
 * Caches message rules from a data store and picks those matching a trigger at a given time.
 * searchMessageRules reloads when the cache is empty or expired. It returns nothing once more than
 * five minutes have passed after validUntil. Otherwise it keeps rules whose trigger id, period,
 * weekday mask and time slots all match. The search and reset are synchronized because they share
 * the cached list, expiry and calendar.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nortavan.logbase.Logger;

/**
 * Repository for {@link MessageRule}.
 */
class MessageRuleRepositoryImpl implements MessageRuleRepository {
  private final static String TAG = "MessageRuleRepositoryImpl";

  /** Singleton instance of MessageRuleRepository. */
  private static MessageRuleRepository messageRuleRepository;
  private final MessageRuleDataStore messageRuleDataStore;

  private List<MessageRule> messageRules = new ArrayList<>();
  private Date validUntil = new Date(0);
  private Calendar calendar = Injection.getCalendar();
  /**
   * Five-minute grace, 300000 ms. With validUntil at 12:00:00, a search at 12:03 still uses the
   * rules; from 12:05 it returns an empty list.
   */
  private static final long TOLERATE_MS = 5 * 60 * 1000;
  /**
   * Weekday bits: Monday 0x01 through Saturday 0x20, Sunday 0x40. A rule whose dayOfWeeks is 0x41
   * matches only Sunday and Monday.
   */
  private Map<Integer, Integer> dayOfWeekFlags = new HashMap<Integer, Integer>() {{
    put(Calendar.SUNDAY, 0x40);
    put(Calendar.MONDAY, 0x01);
    put(Calendar.TUESDAY, 0x02);
    put(Calendar.WEDNESDAY, 0x04);
    put(Calendar.THURSDAY, 0x08);
    put(Calendar.FRIDAY, 0x10);
    put(Calendar.SATURDAY, 0x20);
  }};
  /**
   * Only exact two-digit HH:MM:SS strings match. "9:00:00" fails, and the slot is treated as not
   * containing the time.
   */
  private Pattern timePattern = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2})");

  /**
   * Only the context passed on the first call is used to build the disk store.
   */
  public static synchronized MessageRuleRepository getInstance(Context context) {
    if (messageRuleRepository == null) {
      MessageRuleDiskDataStore dataStore = new MessageRuleDiskDataStore(context);
      messageRuleRepository = new MessageRuleRepositoryImpl(dataStore);
    }

    return messageRuleRepository;
  }

  MessageRuleRepositoryImpl(MessageRuleDataStore messageRuleDataStore) {
    this.messageRuleDataStore = messageRuleDataStore;
  }

  @VisibleForTesting
  static boolean isOutOfPeriod(Period period, long now) {
    return (period.start() != null && period.start() > now) ||
        (period.end() != null && period.end() < now);
  }

  @Override
  public synchronized List<MessageRule> searchMessageRules(String trigger, long now) {
    // Loads a rule if needed.
    List<MessageRule> result = new ArrayList<>();
    // 0 means not computed yet. At exactly 00:00:00 it is recomputed for each rule, which still
    // yields 0.
    int now_sec_of_day = 0;
    if (shouldLoad(now)) {
      loadRules();
    }
    // Checked after any reload, so a store whose expiry is still past the grace window yields no
    // rules.
    if (!willUseLoadedRules(now)) {
      Logger.lib.i(TAG, "No valid MessageRules found. " +
          "Current rules were valid until " + validUntil);
      return result;
    }
    for (MessageRule messageRule : messageRules) {
      if (!messageRule.triggerId().equals(trigger)) {
        continue;
      }
      if (isOutOfPeriod(messageRule.notifyTiming().period(), now)) {
        continue;
      }
      // The calendar is reset to now for every rule before reading the weekday and clock fields
      // from it.
      calendar.setTimeInMillis(now);
      int dayFlag = dayOfWeekFlags.get(calendar.get(Calendar.DAY_OF_WEEK));
      if ((dayFlag & messageRule.notifyTiming().dayOfWeeks()) == 0) {
        continue;
      }
      List<TimeSlot> timeSlots = messageRule.notifyTiming().timeSlots();
      // Null time slots allow any time of day. An empty list leaves isTimeRange false and skips
      // the rule.
      if (timeSlots != null) {
        if (now_sec_of_day == 0) {
          now_sec_of_day = secondOfDay(
              calendar.get(Calendar.HOUR_OF_DAY),
              calendar.get(Calendar.MINUTE),
              calendar.get(Calendar.SECOND));
        }
        boolean isTimeRange = false;
        for (TimeSlot timeRange : timeSlots) {
          isTimeRange = withinTimeSlot(timeRange, now_sec_of_day);
          if (isTimeRange) {
            break;
          }
        }
        if (!isTimeRange) {
          continue;
        }
      }
      result.add(messageRule);
    }
    return result;
  }

  /**
   * An empty list forces a reload even while unexpired, which is how resetMessageRules causes
   * fresh data to be read.
   */
  private boolean shouldLoad(long now) {
    return messageRules.size() == 0 || !isValidLoadedRules(now);
  }

  private boolean isValidLoadedRules(long now) {
    return now < validUntil.getTime();
  }

  private boolean willUseLoadedRules(long now) {
    return now < validUntil.getTime() + TOLERATE_MS;
  }

  private void loadRules() {
    MessageRuleDataStore.Data data = messageRuleDataStore.getData();
    // When the store has nothing, the previous list and expiry stay in place.
    if (data != null) {
      messageRules = data.messageRules();
      validUntil = data.validUntil();
    }
  }

  @Override
  public synchronized void resetMessageRules() { messageRules = new ArrayList<>(); }

  /**
   * The range is inclusive at both ends. A slot whose end is earlier than its start, such as
   * 22:00:00 to 02:00:00, matches no time.
   */
  private boolean withinTimeSlot(TimeSlot timeSlot, int now_sec_of_day) {
    Matcher startMatcher = timePattern.matcher(timeSlot.start());
    if (!startMatcher.matches()) {
      return false;
    }
    int start_sec_of_day = secondOfDay(
        Integer.parseInt(startMatcher.group(1)),
        Integer.parseInt(startMatcher.group(2)),
        Integer.parseInt(startMatcher.group(3)));
    if (now_sec_of_day < start_sec_of_day) {
      return false;
    }

    Matcher endMatcher = timePattern.matcher(timeSlot.end());
    if (!endMatcher.matches()) {
      return false;
    }
    int end_sec_of_day = secondOfDay(
        Integer.parseInt(endMatcher.group(1)),
        Integer.parseInt(endMatcher.group(2)),
        Integer.parseInt(endMatcher.group(3)));
    if (now_sec_of_day > end_sec_of_day) {
      return false;
    }

    return true;
  }

  /**
   * For example, 13:05:30 gives 13*3600 + 5*60 + 30 = 47130.
   */
  private int secondOfDay(int hour, int min, int sec) {
    return hour * 60 * 60 + min * 60 + sec;
  }
}
