/*
 * Parcelable list entry holding a tapped user parameter, an optional tapped URL, an optional image
 * string, and an optional decorated label and subtext. Each optional field is written as a marker
 * int (0 present, 1 null), followed by the value only when it is present. createFromParcel reads
 * in the same order, so adding or reordering a field means changing writeToParcel and CREATOR
 * together.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Item extends $AutoValue_Item {

  AutoValue_Item(
      String tappedUserParam,
      String tappedUrl,
      String image,
      DecoratedString label,
      DecoratedString subText) {
    super(tappedUserParam, tappedUrl, image, label, subText);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // tappedUserParam has no marker because writeString can carry null by itself.
    dest.writeString(tappedUserParam());
    if (tappedUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tappedUrl());
    }
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
    if (label() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(label(), flags);
    }
    if (subText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(subText(), flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_Item> CREATOR = new Parcelable.Creator<AutoValue_Item>() {
    @Override
    public AutoValue_Item createFromParcel(Parcel in) {
      // Each ternary consumes the marker and, only when the marker is 0, the value, which keeps
      // the read position aligned for the next field.
      return new AutoValue_Item(in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null, in.readInt() == 0 ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null);
    }

    @Override
    public AutoValue_Item[] newArray(int size) {
      return new AutoValue_Item[size];
    }
  };
}
