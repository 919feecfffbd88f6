/*
 * Value type joining text with its ColorWithAlpha. The constructor refuses null for either part,
 * and equals and hashCode delegate to String and ColorWithAlpha, so equality compares the text,
 * the color and the alpha.
 */
package net.nortavan.logpop;

/**
 * Text with the color it is drawn in. Both parts are required.
 */
abstract class $$AutoValue_DecoratedString extends DecoratedString {

  private final String string;
  private final ColorWithAlpha colorWithAlpha;

  $$AutoValue_DecoratedString(
      String string,
      ColorWithAlpha colorWithAlpha) {
    // The string is checked first, so a call with both parts null reports "Null string".
    if (string == null) {
      throw new NullPointerException("Null string");
    }
    this.string = string;
    if (colorWithAlpha == null) {
      throw new NullPointerException("Null colorWithAlpha");
    }
    this.colorWithAlpha = colorWithAlpha;
  }

  @Override
  public String string() {
    return string;
  }

  @Override
  public ColorWithAlpha colorWithAlpha() {
    return colorWithAlpha;
  }

  @Override
  public String toString() {
    return "DecoratedString{"
        + "string=" + string + ", "
        + "colorWithAlpha=" + colorWithAlpha
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DecoratedString) {
      DecoratedString that = (DecoratedString) o;
      // No null guards are needed here because the constructor guarantees both fields are set.
      return (this.string.equals(that.string()))
           && (this.colorWithAlpha.equals(that.colorWithAlpha()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.string.hashCode();
    h *= 1000003;
    h ^= this.colorWithAlpha.hashCode();
    return h;
  }

}
