/*
 * Value type for one variation: an int id, a required name, an optional PopUpDisplay and an int
 * ratio, all in final fields. Equality and hashing cover all four, so two variations with the same
 * id but a different ratio are distinct.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

/**
 * One variation of a rule. The name is required; popUpDisplay may be null.
 */
abstract class $$AutoValue_DisplayVariation extends DisplayVariation {

  private final int variationId;
  private final String name;
  private final PopUpDisplay popUpDisplay;
  private final int ratio;

  $$AutoValue_DisplayVariation(
      int variationId,
      String name,
      @Nullable PopUpDisplay popUpDisplay,
      int ratio) {
    // Only name is checked, because the ints cannot be null and popUpDisplay may be absent.
    this.variationId = variationId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.popUpDisplay = popUpDisplay;
    this.ratio = ratio;
  }

  @Override
  public int variationId() {
    return variationId;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public PopUpDisplay popUpDisplay() {
    return popUpDisplay;
  }

  @Override
  public int ratio() {
    return ratio;
  }

  @Override
  public String toString() {
    return "DisplayVariation{"
        + "variationId=" + variationId + ", "
        + "name=" + name + ", "
        + "popUpDisplay=" + popUpDisplay + ", "
        + "ratio=" + ratio
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayVariation) {
      DisplayVariation that = (DisplayVariation) o;
      // A null popUpDisplay equals only another null one; the int fields compare with ==.
      return (this.variationId == that.variationId())
           && (this.name.equals(that.name()))
           && ((this.popUpDisplay == null) ? (that.popUpDisplay() == null) : this.popUpDisplay.equals(that.popUpDisplay()))
           && (this.ratio == that.ratio());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The ints enter the hash as raw values; for example, variationId 3 is XORed in right after
    // the first multiply, giving 1000003 ^ 3 = 1000000.
    int h = 1;
    h *= 1000003;
    h ^= this.variationId;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (popUpDisplay == null) ? 0 : this.popUpDisplay.hashCode();
    h *= 1000003;
    h ^= this.ratio;
    return h;
  }

}
