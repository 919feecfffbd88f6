/*
 * Parcelable message rule made of an id, a notify timing, a trigger id, a frequency, a list of
 * display variations, a fixed-variation flag and a priority. The write and read sides use the same
 * field order. No field here carries a presence marker; null handling is left to the Parcel calls
 * themselves.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MessageRule extends $AutoValue_MessageRule {

  AutoValue_MessageRule(
      String id,
      NotifyTiming notifyTiming,
      String triggerId,
      Frequency frequency,
      List<DisplayVariation> displayVariations,
      boolean fixedVariation,
      int priority) {
    super(id, notifyTiming, triggerId, frequency, displayVariations, fixedVariation, priority);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeParcelable(notifyTiming(), flags);
    dest.writeString(triggerId());
    dest.writeParcelable(frequency(), flags);
    // writeList stores each element along with its class, so readArrayList needs
    // DisplayVariation's class loader to rebuild the elements.
    dest.writeList(displayVariations());
    // The boolean is written as 1 or 0 and read back as readInt() == 1.
    dest.writeInt(fixedVariation() ? 1 : 0);
    dest.writeInt(priority());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_MessageRule> CREATOR = new Parcelable.Creator<AutoValue_MessageRule>() {
    @Override
    public AutoValue_MessageRule createFromParcel(Parcel in) {
      return new AutoValue_MessageRule(in.readString(), in.<NotifyTiming>readParcelable(NotifyTiming.class.getClassLoader()), in.readString(), in.<Frequency>readParcelable(Frequency.class.getClassLoader()), in.readArrayList(DisplayVariation.class.getClassLoader()), in.readInt() == 1, in.readInt());
    }

    @Override
    public AutoValue_MessageRule[] newArray(int size) {
      return new AutoValue_MessageRule[size];
    }
  };
}
