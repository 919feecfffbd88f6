/*
 * Stores a time slot as two required strings, start and end, with value-based toString, equals and
 * hashCode. The strings are kept as given and are neither parsed nor checked against each other.
 */
package net.nortavan.logpop;

abstract class $$AutoValue_TimeSlot extends TimeSlot {

  private final String start;
  private final String end;

  /**
   * start is checked before end, so when both are null the exception names start.
   */
  $$AutoValue_TimeSlot(
      String start,
      String end) {
    if (start == null) {
      throw new NullPointerException("Null start");
    }
    this.start = start;
    if (end == null) {
      throw new NullPointerException("Null end");
    }
    this.end = end;
  }

  @Override
  public String start() {
    return start;
  }

  @Override
  public String end() {
    return end;
  }

  @Override
  public String toString() {
    return "TimeSlot{"
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeSlot) {
      TimeSlot that = (TimeSlot) o;
      return (this.start.equals(that.start()))
           && (this.end.equals(that.end()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.start.hashCode();
    h *= 1000003;
    h ^= this.end.hashCode();
    return h;
  }

}
