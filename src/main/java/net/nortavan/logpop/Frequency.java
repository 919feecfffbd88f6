/*
 * Holds how often a message rule may show, read from JSON. type() holds one of the three
 * constants. n is a boxed Integer, so JSON that omits it yields null rather than 0. The create
 * factory lets tests build instances directly, with n allowed to be null.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract class Frequency implements Parcelable {
  /** @see #type() */
  public static final String Once = "Once";

  /** @see #type() */
  public static final String Every = "Every";

  /** @see #type() */
  public static final String OnceInN = "OnceInN";

  /**
   * One of Frequency.Once, Frequency.Every, Frequency.OnceInN
   */
  public abstract String type();

  @Nullable
  public abstract Integer n();

  public static TypeAdapter<Frequency> typeAdapter(Gson gson) {
    return new $AutoValue_Frequency.GsonTypeAdapter(gson);
  }

  @VisibleForTesting
  static Frequency create(String type, Integer n) {
    return new AutoValue_Frequency(type, n);
  }
}
