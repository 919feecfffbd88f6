/*
 * Parcelable value holding a variation id, a name, an optional PopUpDisplay and a ratio.
 * writeToParcel and CREATOR must write and read the fields in the same order, with a marker int
 * placed before the optional display.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DisplayVariation extends $AutoValue_DisplayVariation {

  AutoValue_DisplayVariation(
      int variationId,
      String name,
      PopUpDisplay popUpDisplay,
      int ratio) {
    super(variationId, name, popUpDisplay, ratio);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(variationId());
    dest.writeString(name());
    // A marker of 1 means null and 0 means a display follows; createFromParcel reads the marker
    // before deciding whether to read the parcelable, so both sides must use this same convention.
    if (popUpDisplay() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(popUpDisplay(), flags);
    }
    dest.writeInt(ratio());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_DisplayVariation> CREATOR = new Parcelable.Creator<AutoValue_DisplayVariation>() {
    @Override
    public AutoValue_DisplayVariation createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, which is what lines these reads up
      // with the write order in writeToParcel.
      return new AutoValue_DisplayVariation(in.readInt(), in.readString(), in.readInt() == 0 ? (PopUpDisplay) in.readParcelable(PopUpDisplay.class.getClassLoader()) : null, in.readInt());
    }

    @Override
    public AutoValue_DisplayVariation[] newArray(int size) {
      return new AutoValue_DisplayVariation[size];
    }
  };
}
