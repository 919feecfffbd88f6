/*
 * Holds one A/B variant of a message rule, read from JSON: its name, ratio, unique variation id
 * and pop-up display. The pop-up display may be null, so readers must check it before use.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DisplayVariation implements Parcelable {
  public abstract String name();
  public abstract int ratio();
  /**
   * Unique Id assigned for A/B testing.
   */
  public abstract int variationId();
  @Nullable
  public abstract PopUpDisplay popUpDisplay();

  public static TypeAdapter<DisplayVariation> typeAdapter(Gson gson) {
    return new $AutoValue_DisplayVariation.GsonTypeAdapter(gson);
  }
}
