/*
 * Immutable, Parcelable description of one tappable list entry. Only tappedUserParam is non-null.
 * Gson reads it through the generated adapter returned by typeAdapter.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Item implements Parcelable {
  public static TypeAdapter<Item> typeAdapter(Gson gson) {
    return new $AutoValue_Item.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract DecoratedString label();

  @Nullable
  public abstract DecoratedString subText();

  @Nullable
  public abstract String image();

  public abstract String tappedUserParam();

  @Nullable
  public abstract String tappedUrl();
}
