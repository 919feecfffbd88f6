/*
 * Immutable, parcelable value holding a Period, an int dayOfWeeks and an optional TimeSlot list.
 * AutoValue supplies the implementation, typeAdapter returns the matching Gson adapter, and create
 * builds instances for tests.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
abstract class NotifyTiming implements Parcelable {
  public abstract Period period();

  public abstract int dayOfWeeks();

  @Nullable
  public abstract List<TimeSlot> timeSlots();

  @VisibleForTesting
  static NotifyTiming create(Period period, int dayOfWeeks, List<TimeSlot> timeSlots) {
    return new AutoValue_NotifyTiming(period, dayOfWeeks, timeSlots);
  }

  public static TypeAdapter<NotifyTiming> typeAdapter(Gson gson) {
    return new AutoValue_NotifyTiming.GsonTypeAdapter(gson);
  }
}
