/*
 * Reports a pop-up close through the close button, carrying the message rule id and variation id.
 * Instances are built only in this package, through the builder.
 */
package net.nortavan.logpop;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CloseInfo {
  public abstract String messageRuleId();
  public abstract int variationId();

  static Builder builder() {
    return new AutoValue_CloseInfo.Builder();
  }

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder setMessageRuleId(String messageRuleId);
    abstract Builder setVariationId(int variationId);
    abstract CloseInfo build();
  }
}
