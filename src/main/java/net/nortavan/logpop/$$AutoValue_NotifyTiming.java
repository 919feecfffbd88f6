/*
 * Stores a rule's timing as a required period, a day-of-week int and an optional list of time
 * slots, with value-based toString, equals and hashCode. Only period is null-checked; a null
 * timeSlots is kept and treated as a value of its own.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_NotifyTiming extends NotifyTiming {

  private final Period period;
  private final int dayOfWeeks;
  private final List<TimeSlot> timeSlots;

  $$AutoValue_NotifyTiming(
      Period period,
      int dayOfWeeks,
      @Nullable List<TimeSlot> timeSlots) {
    if (period == null) {
      throw new NullPointerException("Null period");
    }
    this.period = period;
    this.dayOfWeeks = dayOfWeeks;
    this.timeSlots = timeSlots;
  }

  @Override
  public Period period() {
    return period;
  }

  @Override
  public int dayOfWeeks() {
    return dayOfWeeks;
  }

  @Nullable
  @Override
  public List<TimeSlot> timeSlots() {
    return timeSlots;
  }

  @Override
  public String toString() {
    return "NotifyTiming{"
        + "period=" + period + ", "
        + "dayOfWeeks=" + dayOfWeeks + ", "
        + "timeSlots=" + timeSlots
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotifyTiming) {
      NotifyTiming that = (NotifyTiming) o;
      // A null timeSlots matches only another null and never an empty list, so absent and empty
      // slot lists stay distinct.
      return (this.period.equals(that.period()))
           && (this.dayOfWeeks == that.dayOfWeeks())
           && ((this.timeSlots == null) ? (that.timeSlots() == null) : this.timeSlots.equals(that.timeSlots()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.period.hashCode();
    h *= 1000003;
    h ^= this.dayOfWeeks;
    h *= 1000003;
    // A null list adds 0, while an empty list adds 1 under the List.hashCode contract, so the two
    // usually hash apart as well.
    h ^= (timeSlots == null) ? 0 : this.timeSlots.hashCode();
    return h;
  }

}
