/*
 * Holds the list of message rules in a GetMessageRulesResponse and rejects null at construction.
 * toString, equals and hashCode all derive from that single list. Equality accepts any
 * GetMessageRulesResponse and reads the other side through its accessor.
 */
package net.nortavan.logpop;

import java.util.List;

abstract class $AutoValue_GetMessageRulesResponse extends GetMessageRulesResponse {

  private final List<MessageRule> messageRules;

  $AutoValue_GetMessageRulesResponse(
      List<MessageRule> messageRules) {
    if (messageRules == null) {
      throw new NullPointerException("Null messageRules");
    }
    // The list is stored by reference, so later changes the caller makes to it show through
    // messageRules().
    this.messageRules = messageRules;
  }

  @Override
  public List<MessageRule> messageRules() {
    return messageRules;
  }

  @Override
  public String toString() {
    return "GetMessageRulesResponse{"
         + "messageRules=" + messageRules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMessageRulesResponse) {
      GetMessageRulesResponse that = (GetMessageRulesResponse) o;
      return (this.messageRules.equals(that.messageRules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: an empty list has hash 1, which gives 1 * 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= messageRules.hashCode();
    return h;
  }

}
