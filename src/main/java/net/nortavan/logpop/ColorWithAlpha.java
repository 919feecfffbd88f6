/*
 * Holds a text color read from JSON: a hex string plus an alpha given in percent. DataBinder
 * converts the pair to an #AARRGGBB string, so alpha is expected in 0–100.
 */
package net.nortavan.logpop;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ColorWithAlpha implements Parcelable {
  /**
   * Hex string beginning with '#'.
   */
  public abstract String color();

  /**
   * Percent
   */
  public abstract int alpha();

  public static TypeAdapter<ColorWithAlpha> typeAdapter(Gson gson) {
    return new $AutoValue_ColorWithAlpha.GsonTypeAdapter(gson);
  }
}
