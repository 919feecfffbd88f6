/*
 * Holds one immutable rule made of an id, a timing, a trigger id, a frequency, a list of display
 * variations, a fixed-variation flag and a priority, and gives MessageRule its value semantics.
 * The constructor rejects null for every reference property, so the accessors, toString, equals
 * and hashCode use the fields without null checks. Equality and hashing walk the same seven
 * properties in the same order, so rules that compare equal also hash alike.
 */
package net.nortavan.logpop;

import java.util.List;

abstract class $$AutoValue_MessageRule extends MessageRule {

  private final String id;
  private final NotifyTiming notifyTiming;
  private final String triggerId;
  private final Frequency frequency;
  private final List<DisplayVariation> displayVariations;
  private final boolean fixedVariation;
  private final int priority;

  /**
   * Checks the arguments in declaration order and throws a NullPointerException naming the first
   * null one; the boolean and the int need no check. The list reference is stored as passed, with
   * no copy, so later changes made through that reference show up in this rule's equals, hashCode
   * and toString.
   */
  $$AutoValue_MessageRule(
      String id,
      NotifyTiming notifyTiming,
      String triggerId,
      Frequency frequency,
      List<DisplayVariation> displayVariations,
      boolean fixedVariation,
      int priority) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (notifyTiming == null) {
      throw new NullPointerException("Null notifyTiming");
    }
    this.notifyTiming = notifyTiming;
    if (triggerId == null) {
      throw new NullPointerException("Null triggerId");
    }
    this.triggerId = triggerId;
    if (frequency == null) {
      throw new NullPointerException("Null frequency");
    }
    this.frequency = frequency;
    if (displayVariations == null) {
      throw new NullPointerException("Null displayVariations");
    }
    this.displayVariations = displayVariations;
    this.fixedVariation = fixedVariation;
    this.priority = priority;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public NotifyTiming notifyTiming() {
    return notifyTiming;
  }

  @Override
  public String triggerId() {
    return triggerId;
  }

  @Override
  public Frequency frequency() {
    return frequency;
  }

  @Override
  public List<DisplayVariation> displayVariations() {
    return displayVariations;
  }

  @Override
  public boolean fixedVariation() {
    return fixedVariation;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public String toString() {
    return "MessageRule{"
        + "id=" + id + ", "
        + "notifyTiming=" + notifyTiming + ", "
        + "triggerId=" + triggerId + ", "
        + "frequency=" + frequency + ", "
        + "displayVariations=" + displayVariations + ", "
        + "fixedVariation=" + fixedVariation + ", "
        + "priority=" + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MessageRule, not only this class, and reads the other side through its
    // accessors, so two different implementations holding the same seven values compare equal.
    if (o instanceof MessageRule) {
      MessageRule that = (MessageRule) o;
      return (this.id.equals(that.id()))
           && (this.notifyTiming.equals(that.notifyTiming()))
           && (this.triggerId.equals(that.triggerId()))
           && (this.frequency.equals(that.frequency()))
           && (this.displayVariations.equals(that.displayVariations()))
           && (this.fixedVariation == that.fixedVariation())
           && (this.priority == that.priority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property, multiplies by 1000003 and then XORs in that property's
    // hash, letting int overflow wrap; the boolean adds 1231 or 1237, as Boolean.hashCode does,
    // and the priority adds its own value.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.notifyTiming.hashCode();
    h *= 1000003;
    h ^= this.triggerId.hashCode();
    h *= 1000003;
    h ^= this.frequency.hashCode();
    h *= 1000003;
    h ^= this.displayVariations.hashCode();
    h *= 1000003;
    h ^= this.fixedVariation ? 1231 : 1237;
    h *= 1000003;
    h ^= this.priority;
    return h;
  }

}
