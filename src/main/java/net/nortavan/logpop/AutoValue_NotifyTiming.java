/*
 * Parcelable schedule made of a Period, an int for days of the week and an optional list of time
 * slots, written and read in that order. The period goes through writeParcelable with no marker,
 * while the time slot list is preceded by a marker int (0 present, 1 null).
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_NotifyTiming extends $AutoValue_NotifyTiming {

  AutoValue_NotifyTiming(
      Period period,
      int dayOfWeeks,
      List<TimeSlot> timeSlots) {
    super(period, dayOfWeeks, timeSlots);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(period(), flags);
    // dayOfWeeks is copied as a plain int; this class does not interpret its value.
    dest.writeInt(dayOfWeeks());
    if (timeSlots() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(timeSlots());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_NotifyTiming> CREATOR = new Parcelable.Creator<AutoValue_NotifyTiming>() {
    @Override
    public AutoValue_NotifyTiming createFromParcel(Parcel in) {
      // readArrayList needs TimeSlot's class loader to rebuild the list elements.
      return new AutoValue_NotifyTiming(in.<Period>readParcelable(Period.class.getClassLoader()), in.readInt(), in.readInt() == 0 ? in.readArrayList(TimeSlot.class.getClassLoader()) : null);
    }

    @Override
    public AutoValue_NotifyTiming[] newArray(int size) {
      return new AutoValue_NotifyTiming[size];
    }
  };
}
