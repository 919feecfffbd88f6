/*
 * Parcelable range of two optional Long values, start and end. Each is written as a marker int (0
 * present, 1 null), then as a long when present, so a null bound comes back as null rather than 0.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Period extends $AutoValue_Period {

  AutoValue_Period(
      Long start,
      Long end) {
    super(start, end);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (start() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(start());
    }
    if (end() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(end());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_Period> CREATOR = new Parcelable.Creator<AutoValue_Period>() {
    @Override
    public AutoValue_Period createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so start's marker and value are read before end's.
      return new AutoValue_Period(in.readInt() == 0 ? in.readLong() : null, in.readInt() == 0 ? in.readLong() : null);
    }

    @Override
    public AutoValue_Period[] newArray(int size) {
      return new AutoValue_Period[size];
    }
  };
}
