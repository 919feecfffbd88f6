/*
 * Storage for cached message rules and their expiry. Data pairs the rule list with the date until
 * which it is valid.
 */
package net.nortavan.logpop;

import com.google.auto.value.AutoValue;

import java.util.Date;
import java.util.List;

interface MessageRuleDataStore {
  public Data getData();

  public void putData(Data data);

  /**
   * Changes only the expiry and leaves the stored rules as they are.
   */
  public void updateValidUntil(Date validUntil);

  @AutoValue
  public abstract static class Data {
    abstract List<MessageRule> messageRules();

    abstract Date validUntil();

    public static Data create(List<MessageRule> messageRules, Date validUntil) {
      return new AutoValue_MessageRuleDataStore_Data(messageRules, validUntil);
    }
  }
}
