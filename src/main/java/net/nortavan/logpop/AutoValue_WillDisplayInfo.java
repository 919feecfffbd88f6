/*
 * Bundles the details of a pop-up that is about to be shown: the trigger, the matched message
 * rule, the chosen display variation, its pop-up display and an elapsed count. The four reference
 * fields are required and null-checked in the constructor. equals and hashCode cover all five
 * fields in the same order.
 */
package net.nortavan.logpop;

final class AutoValue_WillDisplayInfo extends WillDisplayInfo {

  private final String trigger;
  private final MessageRule messageRule;
  private final DisplayVariation displayVariation;
  private final PopUpDisplay popUpDisplay;
  private final long elapsed;

  AutoValue_WillDisplayInfo(
      String trigger,
      MessageRule messageRule,
      DisplayVariation displayVariation,
      PopUpDisplay popUpDisplay,
      long elapsed) {
    // Each required reference is checked before it is stored. The first null one throws with that
    // field's name.
    if (trigger == null) {
      throw new NullPointerException("Null trigger");
    }
    this.trigger = trigger;
    if (messageRule == null) {
      throw new NullPointerException("Null messageRule");
    }
    this.messageRule = messageRule;
    if (displayVariation == null) {
      throw new NullPointerException("Null displayVariation");
    }
    this.displayVariation = displayVariation;
    if (popUpDisplay == null) {
      throw new NullPointerException("Null popUpDisplay");
    }
    this.popUpDisplay = popUpDisplay;
    // elapsed is a primitive long, so it needs no null check.
    this.elapsed = elapsed;
  }

  @Override
  public String trigger() {
    return trigger;
  }

  @Override
  public MessageRule messageRule() {
    return messageRule;
  }

  @Override
  public DisplayVariation displayVariation() {
    return displayVariation;
  }

  @Override
  public PopUpDisplay popUpDisplay() {
    return popUpDisplay;
  }

  @Override
  public long elapsed() {
    return elapsed;
  }

  @Override
  public String toString() {
    return "WillDisplayInfo{"
        + "trigger=" + trigger + ", "
        + "messageRule=" + messageRule + ", "
        + "displayVariation=" + displayVariation + ", "
        + "popUpDisplay=" + popUpDisplay + ", "
        + "elapsed=" + elapsed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing against the abstract WillDisplayInfo type lets any implementation with the same
    // accessor values be equal.
    if (o instanceof WillDisplayInfo) {
      WillDisplayInfo that = (WillDisplayInfo) o;
      return (this.trigger.equals(that.trigger()))
           && (this.messageRule.equals(that.messageRule()))
           && (this.displayVariation.equals(that.displayVariation()))
           && (this.popUpDisplay.equals(that.popUpDisplay()))
           && (this.elapsed == that.elapsed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.trigger.hashCode();
    h *= 1000003;
    h ^= this.messageRule.hashCode();
    h *= 1000003;
    h ^= this.displayVariation.hashCode();
    h *= 1000003;
    h ^= this.popUpDisplay.hashCode();
    h *= 1000003;
    // Folds the 64-bit value into an int by XORing its high and low halves. Example: elapsed =
    // 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, whose low 32 bits are 0.
    h ^= (int) ((this.elapsed >>> 32) ^ this.elapsed);
    return h;
  }

}
