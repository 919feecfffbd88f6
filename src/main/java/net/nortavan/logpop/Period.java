/*
 * Immutable, parcelable pair of Long bounds, start and end, either of which may be null.
 * typeAdapter returns the Gson adapter, and create builds instances for tests.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract class Period implements Parcelable {
  @Nullable
  public abstract Long start();

  @Nullable
  public abstract Long end();

  @VisibleForTesting
  static Period create(Long start, Long end) {
    return new AutoValue_Period(start, end);
  }

  public static TypeAdapter<Period> typeAdapter(Gson gson) {
    return new AutoValue_Period.GsonTypeAdapter(gson);
  }
}
