/*
 * Value type holding a required tappedUserParam plus an optional URL, an image and two
 * DecoratedString texts, all in final fields. equals compares against any Item through its
 * accessors, and hashCode folds the same five fields in the same order, so equal rows hash alike.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

/**
 * One row of a list pop-up. Only tappedUserParam is required.
 */
abstract class $$AutoValue_Item extends Item {

  private final String tappedUserParam;
  private final String tappedUrl;
  private final String image;
  private final DecoratedString label;
  private final DecoratedString subText;

  $$AutoValue_Item(
      String tappedUserParam,
      @Nullable String tappedUrl,
      @Nullable String image,
      @Nullable DecoratedString label,
      @Nullable DecoratedString subText) {
    // This is the only null check; every other value, both texts included, may be absent.
    if (tappedUserParam == null) {
      throw new NullPointerException("Null tappedUserParam");
    }
    this.tappedUserParam = tappedUserParam;
    this.tappedUrl = tappedUrl;
    this.image = image;
    this.label = label;
    this.subText = subText;
  }

  @Override
  public String tappedUserParam() {
    return tappedUserParam;
  }

  @Nullable
  @Override
  public String tappedUrl() {
    return tappedUrl;
  }

  @Nullable
  @Override
  public String image() {
    return image;
  }

  @Nullable
  @Override
  public DecoratedString label() {
    return label;
  }

  @Nullable
  @Override
  public DecoratedString subText() {
    return subText;
  }

  @Override
  public String toString() {
    return "Item{"
        + "tappedUserParam=" + tappedUserParam + ", "
        + "tappedUrl=" + tappedUrl + ", "
        + "image=" + image + ", "
        + "label=" + label + ", "
        + "subText=" + subText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Item) {
      Item that = (Item) o;
      // The && chain stops at the first differing field. Each optional field matches only when
      // both sides are null or equal, and the DecoratedString fields compare both their text and
      // their color.
      return (this.tappedUserParam.equals(that.tappedUserParam()))
           && ((this.tappedUrl == null) ? (that.tappedUrl() == null) : this.tappedUrl.equals(that.tappedUrl()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()))
           && ((this.subText == null) ? (that.subText() == null) : this.subText.equals(that.subText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value types; an Item with
    // only tappedUserParam set still runs four more rounds that XOR in 0.
    int h = 1;
    h *= 1000003;
    h ^= this.tappedUserParam.hashCode();
    h *= 1000003;
    h ^= (tappedUrl == null) ? 0 : this.tappedUrl.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : this.label.hashCode();
    h *= 1000003;
    h ^= (subText == null) ? 0 : this.subText.hashCode();
    return h;
  }

}
