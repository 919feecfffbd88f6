/*
 * Holds an optional start and end as boxed Long values, either of which may be null, and compares
 * and hashes them by value, with null treated as a distinct value.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Period extends Period {

  private final Long start;
  private final Long end;

  $$AutoValue_Period(
      @Nullable Long start,
      @Nullable Long end) {
    this.start = start;
    this.end = end;
  }

  @Nullable
  @Override
  public Long start() {
    return start;
  }

  @Nullable
  @Override
  public Long end() {
    return end;
  }

  @Override
  public String toString() {
    return "Period{"
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Period) {
      Period that = (Period) o;
      return ((this.start == null) ? (that.start() == null) : this.start.equals(that.start()))
           && ((this.end == null) ? (that.end() == null) : this.end.equals(that.end()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both ends null this gives 1 × 1000003 = 1000003, and then 1000003 × 1000003 wraps in
    // int to -721379959, which is the hash of a Period with no start and no end.
    int h = 1;
    h *= 1000003;
    h ^= (start == null) ? 0 : this.start.hashCode();
    h *= 1000003;
    h ^= (end == null) ? 0 : this.end.hashCode();
    return h;
  }

}
