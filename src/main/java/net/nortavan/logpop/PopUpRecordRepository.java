/*
 * Stores pop-up history per message rule: the variation shown, the display time and a fulfilled
 * count. getVariationId may return null.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

interface PopUpRecordRepository {
  @Nullable
  Integer getVariationId(String messageRuleId);

  void updateDisplayedDate(String messageRuleId, int variationId, long time);

  int getFulfilledCount(String messageRuleId);

  void incrementFulfilled(String messageRuleId, long time);

  boolean isDisplayed(String messageRuleId);
}
