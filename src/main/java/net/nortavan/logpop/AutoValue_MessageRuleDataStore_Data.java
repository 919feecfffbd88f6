/*
 * Immutable snapshot of stored message rules together with the date until which they stay valid.
 * The constructor rejects a null list or date, so equals, hashCode and toString can use both
 * fields without checks.
 */
package net.nortavan.logpop;

import java.util.Date;
import java.util.List;

final class AutoValue_MessageRuleDataStore_Data extends MessageRuleDataStore.Data {

  private final List<MessageRule> messageRules;

  private final Date validUntil;

  /**
   * Throws NullPointerException naming the first null argument it finds; messageRules is checked
   * before validUntil.
   */
  AutoValue_MessageRuleDataStore_Data(
      List<MessageRule> messageRules,
      Date validUntil) {
    if (messageRules == null) {
      throw new NullPointerException("Null messageRules");
    }
    this.messageRules = messageRules;
    if (validUntil == null) {
      throw new NullPointerException("Null validUntil");
    }
    this.validUntil = validUntil;
  }

  @Override
  List<MessageRule> messageRules() {
    return messageRules;
  }

  @Override
  Date validUntil() {
    return validUntil;
  }

  @Override
  public String toString() {
    return "Data{"
        + "messageRules=" + messageRules + ", "
        + "validUntil=" + validUntil
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageRuleDataStore.Data) {
      MessageRuleDataStore.Data that = (MessageRuleDataStore.Data) o;
      // List equality compares elements in order, and Date equality compares the instant in
      // milliseconds.
      return (this.messageRules.equals(that.messageRules()))
           && (this.validUntil.equals(that.validUntil()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.messageRules.hashCode();
    h *= 1000003;
    h ^= this.validUntil.hashCode();
    return h;
  }

}
