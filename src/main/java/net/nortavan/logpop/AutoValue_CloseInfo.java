/*
 * Immutable pair of a message rule id and a variation id with value-based equality. The private
 * constructor means instances come only from the nested Builder, whose build requires both values
 * and names any that are missing.
 */
package net.nortavan.logpop;

final class AutoValue_CloseInfo extends CloseInfo {

  private final String messageRuleId;

  private final int variationId;

  private AutoValue_CloseInfo(
      String messageRuleId,
      int variationId) {
    this.messageRuleId = messageRuleId;
    this.variationId = variationId;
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
  public String toString() {
    return "CloseInfo{"
        + "messageRuleId=" + messageRuleId + ", "
        + "variationId=" + variationId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any CloseInfo, not only this class. messageRuleId can be
    // dereferenced directly because build rejects null.
    if (o instanceof CloseInfo) {
      CloseInfo that = (CloseInfo) o;
      return (this.messageRuleId.equals(that.messageRuleId()))
           && (this.variationId == that.variationId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1 × 1000003) XOR messageRuleId's hash) × 1000003 XOR variationId. This mixes
    // the same two fields that equals compares, in the same order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageRuleId.hashCode();
    h$ *= 1000003;
    h$ ^= variationId;
    return h$;
  }

  static final class Builder extends CloseInfo.Builder {
    private String messageRuleId;
    /**
     * Boxed so that null marks a variation id that was never set, as distinct from 0.
     */
    private Integer variationId;
    Builder() {
    }
    Builder(CloseInfo source) {
      this.messageRuleId = source.messageRuleId();
      this.variationId = source.variationId();
    }
    @Override
    public CloseInfo.Builder setMessageRuleId(String messageRuleId) {
      this.messageRuleId = messageRuleId;
      return this;
    }
    @Override
    public CloseInfo.Builder setVariationId(int variationId) {
      this.variationId = variationId;
      return this;
    }
    @Override
    public CloseInfo build() {
      // For example, new Builder().setVariationId(2).build() throws "Missing required properties:
      // messageRuleId". The same happens after setMessageRuleId(null).
      String missing = "";
      if (messageRuleId == null) {
        missing += " messageRuleId";
      }
      if (variationId == null) {
        missing += " variationId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CloseInfo(
          messageRuleId,
          variationId);
    }
  }

}
