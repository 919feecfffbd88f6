/*
 * Parcelable form of Button. writeToParcel writes the fields in a fixed order and CREATOR reads
 * them back in that same order. type and tappedUserParam are written directly, while the other
 * four are each preceded by an int marker, 0 for present and 1 for null.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Button extends $AutoValue_Button {

  public static final Parcelable.Creator<AutoValue_Button> CREATOR =
      new Parcelable.Creator<AutoValue_Button>() {
        @Override
        public AutoValue_Button createFromParcel(Parcel in) {
          return new AutoValue_Button(
              in.readString(),
              in.readString(),
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null,
              (in.readInt() == 0) ? in.readString() : null,
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_Button[] newArray(int size) {
          return new AutoValue_Button[size];
        }
      };

  AutoValue_Button(
      String type,
      String tappedUserParam,
      String tappedUrl,
      DecoratedString label,
      String backgroundColor,
      String image) {
    super(type, tappedUserParam, tappedUrl, label, backgroundColor, image);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    dest.writeString(tappedUserParam());
    if (tappedUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tappedUrl());
    }
    if (label() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(label(), flags);
    }
    if (backgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(backgroundColor());
    }
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
  }

  /**
   * Returning 0 declares that the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
