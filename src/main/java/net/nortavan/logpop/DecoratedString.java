/*
 * Holds a piece of text with its color and percent alpha, read from JSON. setupButton uses it for
 * a button's label text and text color.
 */
package net.nortavan.logpop;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DecoratedString implements Parcelable {
  public abstract String string();
  public abstract ColorWithAlpha colorWithAlpha();

  public static TypeAdapter<DecoratedString> typeAdapter(Gson gson) {
    return new $AutoValue_DecoratedString.GsonTypeAdapter(gson);
  }
}
