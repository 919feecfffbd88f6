/*
 * Value type pairing a required color string with an int alpha in final fields; equals and
 * hashCode cover both, so two instances with the same color text and alpha are interchangeable.
 */
package net.nortavan.logpop;

/**
 * A color string and its opacity percentage. The color is required.
 */
abstract class $$AutoValue_ColorWithAlpha extends ColorWithAlpha {

  private final String color;
  private final int alpha;

  $$AutoValue_ColorWithAlpha(
      String color,
      int alpha) {
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    this.alpha = alpha;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public int alpha() {
    return alpha;
  }

  @Override
  public String toString() {
    return "ColorWithAlpha{"
        + "color=" + color + ", "
        + "alpha=" + alpha
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ColorWithAlpha) {
      ColorWithAlpha that = (ColorWithAlpha) o;
      return (this.color.equals(that.color()))
           && (this.alpha == that.alpha());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.color.hashCode();
    h *= 1000003;
    // Because alpha is a primitive int, its raw value is XORed in without a hashCode call.
    h ^= this.alpha;
    return h;
  }

}
