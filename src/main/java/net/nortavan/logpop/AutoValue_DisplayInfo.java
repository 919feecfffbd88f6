/*
 * Immutable value holding a message rule id, a variation id and a user parameter, built through
 * the nested Builder. The Builder collects each property and then checks in build() that all three
 * were set before it calls the private constructor. Equality and hashing use all three properties,
 * so two instances with the same values can stand in for each other as map keys or set members.
 */
package net.nortavan.logpop;

final class AutoValue_DisplayInfo extends DisplayInfo {

  private final String messageRuleId;

  private final int variationId;

  private final String userParam;

  private AutoValue_DisplayInfo(
      String messageRuleId,
      int variationId,
      String userParam) {
    this.messageRuleId = messageRuleId;
    this.variationId = variationId;
    this.userParam = userParam;
  }

  @Override
  public String messageRuleId() {
    return messageRuleId;
  }

  @Override
  public int variationId() {
    return variationId;
  }

  @Override
  public String userParam() {
    return userParam;
  }

  @Override
  public String toString() {
    return "DisplayInfo{"
        + "messageRuleId=" + messageRuleId + ", "
        + "variationId=" + variationId + ", "
        + "userParam=" + userParam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayInfo) {
      DisplayInfo that = (DisplayInfo) o;
      // Compares against the DisplayInfo accessors rather than fields, so any DisplayInfo with
      // equal values counts as equal; this instance's fields are used without null checks because
      // build() refuses nulls.
      return (this.messageRuleId.equals(that.messageRuleId()))
           && (this.variationId == that.variationId())
           && (this.userParam.equals(that.userParam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each property by multiplying by 1000003 and then XORing; the int variationId is
    // XORed in directly, so a variationId of 7 flips the low bits of the running product.
    int h = 1;
    h *= 1000003;
    h ^= this.messageRuleId.hashCode();
    h *= 1000003;
    h ^= this.variationId;
    h *= 1000003;
    h ^= this.userParam.hashCode();
    return h;
  }

  static final class Builder extends DisplayInfo.Builder {
    private String messageRuleId;
    /**
     * Boxed Integer so that null means "never set", which lets build() tell an unset id apart from
     * a real 0.
     */
    private Integer variationId;
    private String userParam;
    Builder() {
    }
    Builder(DisplayInfo source) {
      this.messageRuleId = source.messageRuleId();
      this.variationId = source.variationId();
      this.userParam = source.userParam();
    }
    @Override
    public DisplayInfo.Builder setMessageRuleId(String messageRuleId) {
      this.messageRuleId = messageRuleId;
      return this;
    }
    @Override
    public DisplayInfo.Builder setVariationId(int variationId) {
      this.variationId = variationId;
      return this;
    }
    @Override
    public DisplayInfo.Builder setUserParam(String userParam) {
      this.userParam = userParam;
      return this;
    }
    @Override
    public DisplayInfo build() {
      // Collects the names of all unset properties so that one exception lists them together; for
      // example, " variationId userParam" when only setMessageRuleId was called.
      String missing = "";
      if (this.messageRuleId == null) {
        missing += " messageRuleId";
      }
      if (this.variationId == null) {
        missing += " variationId";
      }
      if (this.userParam == null) {
        missing += " userParam";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DisplayInfo(
          this.messageRuleId,
          this.variationId,
          this.userParam);
    }
  }

}
