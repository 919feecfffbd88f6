/*
 * Immutable, Parcelable rule read from JSON. It holds the trigger id it answers and its timing:
 * period, day-of-week mask and time slots, which MessageRuleRepositoryImpl checks. It also holds
 * frequency, display variations, whether the variation is fixed, and priority.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class MessageRule implements Parcelable {
  @VisibleForTesting
  static MessageRule create(String id,
                                   NotifyTiming notifyTiming,
                                   String triggerId,
                                   Frequency frequency,
                                   List<DisplayVariation> displayVariations,
                                   boolean fixedVariation,
                                   int priority) {
    return new AutoValue_MessageRule(id, notifyTiming, triggerId, frequency,
        displayVariations, fixedVariation, priority);
  }

  /**
   * Returns the generated Gson adapter that the package type-adapter factory uses.
   */
  public static TypeAdapter<MessageRule> typeAdapter(Gson gson) {
    return new $AutoValue_MessageRule.GsonTypeAdapter(gson);
  }

  public abstract String id();

  public abstract String triggerId();

  public abstract NotifyTiming notifyTiming();

  public abstract Frequency frequency();

  public abstract boolean fixedVariation();

  public abstract List<DisplayVariation> displayVariations();

  public abstract int priority();
}
