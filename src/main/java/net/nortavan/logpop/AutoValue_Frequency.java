/*
 * Parcelable pair of a type string and an optional Integer count. The count is preceded by a
 * marker int (0 present, 1 null), so a missing count comes back as null rather than 0.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Frequency extends $AutoValue_Frequency {

  AutoValue_Frequency(
      String type,
      Integer n) {
    super(type, n);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    if (n() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(n());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_Frequency> CREATOR = new Parcelable.Creator<AutoValue_Frequency>() {
    @Override
    public AutoValue_Frequency createFromParcel(Parcel in) {
      // A marker of 0 triggers a second readInt for the value; any other marker yields null and
      // reads nothing more.
      return new AutoValue_Frequency(in.readString(), in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_Frequency[] newArray(int size) {
      return new AutoValue_Frequency[size];
    }
  };
}
