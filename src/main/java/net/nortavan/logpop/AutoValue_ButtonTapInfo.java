/*
 * Immutable record of a button tap: message rule id, variation id, button index and user
 * parameter, with value-based equality and hashing. The constructor is private, so instances come
 * only from the nested Builder, whose build refuses to proceed until all four values have been
 * set. That check is why equals and hashCode can call methods on the two String fields without
 * null checks.
 */
package net.nortavan.logpop;

final class AutoValue_ButtonTapInfo extends ButtonTapInfo {

  private final String messageRuleId;

  private final int variationId;

  private final int buttonIndex;

  private final String userParam;

  private AutoValue_ButtonTapInfo(
      String messageRuleId,
      int variationId,
      int buttonIndex,
      String userParam) {
    this.messageRuleId = messageRuleId;
    this.variationId = variationId;
    this.buttonIndex = buttonIndex;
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
  public int buttonIndex() {
    return buttonIndex;
  }

  @Override
  public String userParam() {
    return userParam;
  }

  @Override
  public String toString() {
    return "ButtonTapInfo{"
        + "messageRuleId=" + messageRuleId + ", "
        + "variationId=" + variationId + ", "
        + "buttonIndex=" + buttonIndex + ", "
        + "userParam=" + userParam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ButtonTapInfo and compares through its accessors rather than its fields, so
    // equality also holds against other implementations of the type.
    if (o instanceof ButtonTapInfo) {
      ButtonTapInfo that = (ButtonTapInfo) o;
      return (this.messageRuleId.equals(that.messageRuleId()))
           && (this.variationId == that.variationId())
           && (this.buttonIndex == that.buttonIndex())
           && (this.userParam.equals(that.userParam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. It uses the same four fields as equals, so equal objects always hash equally,
    // and swapping the variation and button values generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageRuleId.hashCode();
    h$ *= 1000003;
    h$ ^= variationId;
    h$ *= 1000003;
    h$ ^= buttonIndex;
    h$ *= 1000003;
    h$ ^= userParam.hashCode();
    return h$;
  }

  static final class Builder extends ButtonTapInfo.Builder {
    private String messageRuleId;
    /**
     * The builder holds boxed Integers so that null can mean "not set yet", which an int could not
     * tell apart from 0.
     */
    private Integer variationId;
    private Integer buttonIndex;
    private String userParam;
    Builder() {
    }
    /**
     * Copies every property from an existing instance, so a caller can change one value and build
     * again.
     */
    Builder(ButtonTapInfo source) {
      this.messageRuleId = source.messageRuleId();
      this.variationId = source.variationId();
      this.buttonIndex = source.buttonIndex();
      this.userParam = source.userParam();
    }
    @Override
    public ButtonTapInfo.Builder setMessageRuleId(String messageRuleId) {
      this.messageRuleId = messageRuleId;
      return this;
    }
    @Override
    public ButtonTapInfo.Builder setVariationId(int variationId) {
      this.variationId = variationId;
      return this;
    }
    @Override
    public ButtonTapInfo.Builder setButtonIndex(int buttonIndex) {
      this.buttonIndex = buttonIndex;
      return this;
    }
    @Override
    public ButtonTapInfo.Builder setUserParam(String userParam) {
      this.userParam = userParam;
      return this;
    }
    @Override
    public ButtonTapInfo build() {
      // Each unset property adds its name with a leading space. For example, with only
      // messageRuleId and buttonIndex set, build throws "Missing required properties: variationId
      // userParam".
      String missing = "";
      if (messageRuleId == null) {
        missing += " messageRuleId";
      }
      if (variationId == null) {
        missing += " variationId";
      }
      if (buttonIndex == null) {
        missing += " buttonIndex";
      }
      if (userParam == null) {
        missing += " userParam";
      }
      // Passing null to a String setter counts as not set, so it fails here too.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing variationId and buttonIndex cannot fail at this point, because both were checked
      // above.
      return new AutoValue_ButtonTapInfo(
          messageRuleId,
          variationId,
          buttonIndex,
          userParam);
    }
  }

}
