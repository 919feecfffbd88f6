/*
 * Fixed-field implementation of Button: the constructor stores six values in final fields, the
 * accessors return them unchanged, and equals, hashCode and toString all cover the same six fields
 * in the same order. Instances come from the nested Builder, whose build() checks the two required
 * values before calling the AutoValue_Button constructor, and this constructor repeats those null
 * checks.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

/**
 * A pop-up button. type and tappedUserParam are required; the rest may be null.
 */
abstract class $$AutoValue_Button extends Button {

  private final String type;
  private final String tappedUserParam;
  private final String tappedUrl;
  private final DecoratedString label;
  private final String backgroundColor;
  private final String image;

  $$AutoValue_Button(
      String type,
      String tappedUserParam,
      @Nullable String tappedUrl,
      @Nullable DecoratedString label,
      @Nullable String backgroundColor,
      @Nullable String image) {
    // Null checks on the required values throw NullPointerException naming the field; the four
    // optional values are stored as given, null included.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (tappedUserParam == null) {
      throw new NullPointerException("Null tappedUserParam");
    }
    this.tappedUserParam = tappedUserParam;
    this.tappedUrl = tappedUrl;
    this.label = label;
    this.backgroundColor = backgroundColor;
    this.image = image;
  }

  @Override
  public String type() {
    return type;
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
  public DecoratedString label() {
    return label;
  }

  @Nullable
  @Override
  public String backgroundColor() {
    return backgroundColor;
  }

  @Nullable
  @Override
  public String image() {
    return image;
  }

  @Override
  public String toString() {
    return "Button{"
        + "type=" + type + ", "
        + "tappedUserParam=" + tappedUserParam + ", "
        + "tappedUrl=" + tappedUrl + ", "
        + "label=" + label + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "image=" + image
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Button counts, not just this class, and the other side is read through its accessors; an
    // optional field matches when both sides are null.
    if (o instanceof Button) {
      Button that = (Button) o;
      // Required fields are compared without null guards because the constructor guarantees they
      // are set; the && chain stops at the first differing field.
      return (this.type.equals(that.type()))
           && (this.tappedUserParam.equals(that.tappedUserParam()))
           && ((this.tappedUrl == null) ? (that.tappedUrl() == null) : this.tappedUrl.equals(that.tappedUrl()))
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()))
           && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, letting int overflow wrap. A null optional field contributes 0, which
    // keeps the hash consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.tappedUserParam.hashCode();
    h *= 1000003;
    h ^= (tappedUrl == null) ? 0 : this.tappedUrl.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : this.label.hashCode();
    h *= 1000003;
    h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    return h;
  }

  /**
   * Setters store values without checks; build() rejects a missing type or tappedUserParam.
   */
  static final class Builder extends Button.Builder {
    /**
     * Builder state starts as all null; the setters overwrite without validation and return this
     * for chaining, so calling a setter twice keeps the last value.
     */
    private String type;
    private String tappedUserParam;
    private String tappedUrl;
    private DecoratedString label;
    private String backgroundColor;
    private String image;
    Builder() {
    }
    @Override
    public Button.Builder type(String value) {
      this.type = value;
      return this;
    }
    @Override
    public Button.Builder tappedUserParam(String value) {
      this.tappedUserParam = value;
      return this;
    }
    @Override
    public Button.Builder tappedUrl(@Nullable String value) {
      this.tappedUrl = value;
      return this;
    }
    @Override
    public Button.Builder label(@Nullable DecoratedString value) {
      this.label = value;
      return this;
    }
    @Override
    public Button.Builder backgroundColor(@Nullable String value) {
      this.backgroundColor = value;
      return this;
    }
    @Override
    public Button.Builder image(@Nullable String value) {
      this.image = value;
      return this;
    }
    @Override
    public Button build() {
      // Every missing required name is collected before the build fails, so when both are absent
      // the message is "Missing required properties: type tappedUserParam".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.tappedUserParam == null) {
        missing += " tappedUserParam";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional values pass through as set, and stay null if their setter was never called.
      return new AutoValue_Button(
          this.type,
          this.tappedUserParam,
          this.tappedUrl,
          this.label,
          this.backgroundColor,
          this.image);
    }
  }

}
