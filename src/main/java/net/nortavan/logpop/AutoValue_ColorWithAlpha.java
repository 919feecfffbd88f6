/*
 * Parcelable form of ColorWithAlpha that writes the color string and then the alpha int. CREATOR
 * reads them back in that same order, and the color has no null marker of its own.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ColorWithAlpha extends $AutoValue_ColorWithAlpha {

  public static final Parcelable.Creator<AutoValue_ColorWithAlpha> CREATOR =
      new Parcelable.Creator<AutoValue_ColorWithAlpha>() {
        @Override
        public AutoValue_ColorWithAlpha createFromParcel(Parcel in) {
          // Reads the color string before the alpha int. Reversing the order would misread the
          // parcel.
          return new AutoValue_ColorWithAlpha(
              in.readString(),
              in.readInt());
        }

        @Override
        public AutoValue_ColorWithAlpha[] newArray(int size) {
          return new AutoValue_ColorWithAlpha[size];
        }
      };

  AutoValue_ColorWithAlpha(
      String color,
      int alpha) {
    super(color, alpha);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(color());
    // alpha is a primitive int, so it is always written.
    dest.writeInt(alpha());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
