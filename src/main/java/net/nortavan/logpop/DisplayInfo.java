/*
 * Reports a pop-up that was shown: the message rule id, variation id and user param. The
 * package-private builder keeps creation inside this package.
 */
package net.nortavan.logpop;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DisplayInfo {
  public abstract String messageRuleId();
  public abstract int variationId();
  public abstract String userParam();

  static Builder builder() {
    return new AutoValue_DisplayInfo.Builder();
  }

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder setMessageRuleId(String messageRuleId);
    abstract Builder setVariationId(int variationId);
    abstract Builder setUserParam(String userParam);
    abstract DisplayInfo build();
  }
}
