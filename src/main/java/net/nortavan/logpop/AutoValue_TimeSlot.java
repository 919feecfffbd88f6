/*
 * Makes the start/end time-slot value Parcelable. writeToParcel writes start and then end, and
 * CREATOR reads two strings back in that same order, so the two must change together.
 */
package net.nortavan.logpop;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TimeSlot extends $AutoValue_TimeSlot {

    AutoValue_TimeSlot(
            String start,
            String end) {
        super(start, end);
    }

    public static final Parcelable.Creator<AutoValue_TimeSlot> CREATOR =
            new Parcelable.Creator<AutoValue_TimeSlot>() {
                @Override
                public AutoValue_TimeSlot createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the first readString fills start
                    // and the second fills end, matching writeToParcel.
                    return new AutoValue_TimeSlot(in.readString(), in.readString());
                }

                @Override
                public AutoValue_TimeSlot[] newArray(int size) {
                    return new AutoValue_TimeSlot[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start());
        dest.writeString(end());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag value is 0.
        return 0;
    }
}
