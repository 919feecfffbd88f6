/*
 * Immutable, Parcelable pair of start and end strings, with a Gson type adapter from
 * AutoValue-generated code.
 */
package net.nortavan.logpop;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract class TimeSlot implements Parcelable {
    abstract public String start();
    abstract public String end();

    public static TypeAdapter<TimeSlot> typeAdapter(Gson gson) {
        return new $AutoValue_TimeSlot.GsonTypeAdapter(gson);
    }
}
