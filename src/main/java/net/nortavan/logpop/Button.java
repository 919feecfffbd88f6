/*
 * Describes one pop-up button, read from JSON through the Gson adapter and passed between
 * components as a Parcelable. The type is compared with the StringButton and ImageButton
 * constants. DataBinder.setupButton styles only StringButton, using its label and background
 * color. The test builder presets tappedUserParam so build() succeeds when tests leave it unset.
 */
package net.nortavan.logpop;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Button implements Parcelable {
  @NonNull
  public abstract String type();
  @Nullable
  public abstract DecoratedString label();
  @Nullable
  public abstract String image();
  @Nullable
  public abstract String backgroundColor();
  /**
   * Unlike the neighboring fields, this one is not marked Nullable, so a value must be present
   * when a Button is built.
   */
  public abstract String tappedUserParam();
  @Nullable
  public abstract String tappedUrl();

  /**
   * These are the values that type() is compared against.
   */
  public static final String StringButton = "StringButton";
  public static final String ImageButton = "ImageButton";

  /**
   * Gson uses this adapter to read Button objects from the message-rule JSON.
   */
  public static TypeAdapter<Button> typeAdapter(Gson gson) {
    return new $AutoValue_Button.GsonTypeAdapter(gson);
  }

  @VisibleForTesting
  static Builder builder() {
    // Presetting tappedUserParam lets tests build a Button without setting it themselves.
    return new $$AutoValue_Button.Builder().tappedUserParam("");
  }

  @VisibleForTesting
  @AutoValue.Builder
  static abstract class Builder {
    public abstract Builder type(String value);
    public abstract Builder label(DecoratedString value);
    public abstract Builder image(String value);
    public abstract Builder backgroundColor(String value);
    public abstract Builder tappedUserParam(String value);
    public abstract Builder tappedUrl(String value);
    public abstract Button build();
  }
}
