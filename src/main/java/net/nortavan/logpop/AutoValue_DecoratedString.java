/*
 * Parcelable form of DecoratedString that writes the text and then the nested ColorWithAlpha as
 * its own parcelable. CREATOR reverses these two steps in the same order.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DecoratedString extends $AutoValue_DecoratedString {

  public static final Parcelable.Creator<AutoValue_DecoratedString> CREATOR =
      new Parcelable.Creator<AutoValue_DecoratedString>() {
        @Override
        public AutoValue_DecoratedString createFromParcel(Parcel in) {
          return new AutoValue_DecoratedString(
              in.readString(),
              (ColorWithAlpha) in.readParcelable(ColorWithAlpha.class.getClassLoader()));
        }

        @Override
        public AutoValue_DecoratedString[] newArray(int size) {
          return new AutoValue_DecoratedString[size];
        }
      };

  AutoValue_DecoratedString(
      String string,
      ColorWithAlpha colorWithAlpha) {
    super(string, colorWithAlpha);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(string());
    // Writes the nested value's class name along with its fields, which is what lets
    // readParcelable rebuild the right subclass.
    dest.writeParcelable(colorWithAlpha(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
