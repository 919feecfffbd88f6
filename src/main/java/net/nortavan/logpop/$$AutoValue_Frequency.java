/*
 * Value type pairing a required type string with an optional Integer n; equals and hashCode cover
 * both fields.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

/**
 * How often a rule fires. The type is required; n may be null.
 */
abstract class $$AutoValue_Frequency extends Frequency {

  private final String type;
  private final Integer n;

  $$AutoValue_Frequency(
      String type,
      @Nullable Integer n) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // n stays null when unset; a boxed Integer lets an absent value be told apart from zero.
    this.n = n;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public Integer n() {
    return n;
  }

  @Override
  public String toString() {
    return "Frequency{"
        + "type=" + type + ", "
        + "n=" + n
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Frequency) {
      Frequency that = (Frequency) o;
      return (this.type.equals(that.type()))
           && ((this.n == null) ? (that.n() == null) : this.n.equals(that.n()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // A null n hashes as 0, the same as n = 0 because Integer 0 hashes to 0; equals still tells
    // the two apart.
    h ^= (n == null) ? 0 : this.n.hashCode();
    return h;
  }

}
