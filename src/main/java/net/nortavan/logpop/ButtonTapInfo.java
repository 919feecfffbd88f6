/*
 * Reports a button tap: the message rule id, variation id, button index (0 for the first button in
 * BasicClickHandler) and the button's user param. The builder is package-private, so only this
 * package creates instances.
 */
package net.nortavan.logpop;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ButtonTapInfo {
  public abstract String messageRuleId();
  public abstract int variationId();
  public abstract int buttonIndex();
  public abstract String userParam();

  static Builder builder() {
    return new AutoValue_ButtonTapInfo.Builder();
  }

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder setMessageRuleId(String messageRuleId);
    abstract Builder setVariationId(int variationId);
    abstract Builder setButtonIndex(int buttonIndex);
    abstract Builder setUserParam(String userParam);
    abstract ButtonTapInfo build();
  }
}
