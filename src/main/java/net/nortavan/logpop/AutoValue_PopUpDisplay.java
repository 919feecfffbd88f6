/*
 * Parcelable description of a pop-up. It holds a type and a displayed user parameter, then an
 * optional title, image, ratio, buttons, colors, body, description, items, item layout and
 * separator color, and finally a close-button flag. writeToParcel writes the fields in constructor
 * order and CREATOR reads them back in that same order. The field list, the write sequence and the
 * read sequence must therefore change together.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PopUpDisplay extends $AutoValue_PopUpDisplay {

  AutoValue_PopUpDisplay(
      String type,
      String displayedUserParam,
      DecoratedString title,
      String image,
      Integer ratio,
      List<Button> buttons,
      String backgroundColor,
      String titleColor,
      DecoratedString body,
      String titleBackgroundColor,
      DecoratedString description,
      String descriptionBackgroundColor,
      String itemBackgroundColor,
      List<Item> items,
      String itemLayout,
      String separatorColor,
      Boolean showCloseButton) {
    super(type, displayedUserParam, title, image, ratio, buttons, backgroundColor, titleColor, body, titleBackgroundColor, description, descriptionBackgroundColor, itemBackgroundColor, items, itemLayout, separatorColor, showCloseButton);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // type and displayedUserParam are written with no marker, since writeString records null by
    // itself.
    dest.writeString(type());
    dest.writeString(displayedUserParam());
    // From here on, each optional field is a marker int, 0 when a value follows and 1 when it is
    // null, followed by the value only when present; for example, a null title writes just 1, and
    // the reader goes straight on to the image marker.
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(title(), flags);
    }
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
    if (ratio() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // ratio is a boxed Integer, and the marker keeps null distinct from 0 after the round trip.
      dest.writeInt(ratio());
    }
    if (buttons() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // writeList stores each element's class, so the reader passes Button's class loader to
      // rebuild the list.
      dest.writeList(buttons());
    }
    if (backgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(backgroundColor());
    }
    if (titleColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(titleColor());
    }
    if (body() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(body(), flags);
    }
    if (titleBackgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(titleBackgroundColor());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(description(), flags);
    }
    if (descriptionBackgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(descriptionBackgroundColor());
    }
    if (itemBackgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(itemBackgroundColor());
    }
    if (items() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // As with buttons, the reader passes Item's class loader to rebuild these elements.
      dest.writeList(items());
    }
    if (itemLayout() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(itemLayout());
    }
    if (separatorColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(separatorColor());
    }
    // showCloseButton is written with no marker and read back as readInt() == 1, so it always
    // comes back as true or false.
    dest.writeInt(showCloseButton() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_PopUpDisplay> CREATOR = new Parcelable.Creator<AutoValue_PopUpDisplay>() {
    @Override
    public AutoValue_PopUpDisplay createFromParcel(Parcel in) {
      // The arguments are evaluated left to right, and each ternary consumes its marker and, only
      // when the marker is 0, its value, which keeps the reads in step with writeToParcel.
      return new AutoValue_PopUpDisplay(in.readString(), in.readString(), in.readInt() == 0 ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readArrayList(Button.class.getClassLoader()) : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? (DecoratedString) in.readParcelable(DecoratedString.class.getClassLoader()) : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readArrayList(Item.class.getClassLoader()) : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 1);
    }

    @Override
    public AutoValue_PopUpDisplay[] newArray(int size) {
      return new AutoValue_PopUpDisplay[size];
    }
  };
}
