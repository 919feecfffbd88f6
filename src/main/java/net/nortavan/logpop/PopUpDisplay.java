/*
 * Immutable, parcelable description of a pop-up read from JSON through Gson: its type, texts,
 * buttons, list items, image and colours. Besides the raw fields it offers helpers for the
 * data-bound layouts. These turn nullable fields into usable defaults: an empty string for a
 * missing text and a default colour for a missing background. An out-of-range button or item index
 * gives null instead of an exception. builder and Builder exist for tests.
 */
package net.nortavan.logpop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PopUpDisplay implements Parcelable {

  /**
   * Colour used when a background field is null, written as # plus six hex digits, the form
   * rgbToArgb expects.
   */
  private static final String DEFAULT_BACKGROUND_COLOR = "#212121";

  /**
   * The type values PopUpActivity and the image repository switch on; they must match type()
   * exactly.
   */
  public static final String BasicDialogDisplay = "BasicDialogDisplay";
  public static final String ImageDialogDisplay = "ImageDialogDisplay";
  public static final String ListDisplay = "ListDisplay";

  public abstract String displayedUserParam();

  public abstract String type();

  @Nullable
  public abstract DecoratedString title();

  @Nullable
  public abstract DecoratedString description();

  @Nullable
  public abstract DecoratedString body();

  @Nullable
  public abstract List<Button> buttons();

  /**
   * Not nullable, unlike most fields, which is why builder() presets it to true.
   */
  public abstract Boolean showCloseButton();

  @Nullable
  public abstract Integer ratio();

  @Nullable
  public abstract String descriptionBackgroundColor();

  @Nullable
  public abstract List<Item> items();

  @Nullable
  public abstract String itemLayout();

  @Nullable
  public abstract String backgroundColor();

  @Nullable
  public abstract String titleBackgroundColor();

  @Nullable
  public abstract String image();

  @Nullable
  public abstract String itemBackgroundColor();

  @Nullable
  public abstract String titleColor();

  @Nullable
  public abstract String separatorColor();

  public static TypeAdapter<PopUpDisplay> typeAdapter(Gson gson) {
    return new AutoValue_PopUpDisplay.GsonTypeAdapter(gson);
  }

  /**
   * A missing title yields an empty string rather than null.
   */
  public String titleString() {
    DecoratedString title = title();
    return null != title ? title.string() : "";
  }

  @VisibleForTesting
  static String rgbToArgb(String rgb) {
    return "#ff" + rgb.substring(1);
  }

  public Drawable titleBackgroundDrawable() {
    String titleBackgroundColor = titleBackgroundColor();
    if (null == titleBackgroundColor) {
      titleBackgroundColor = DEFAULT_BACKGROUND_COLOR;
    }

    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
    // malformed colour field fails here.
    return new ColorDrawable(Color.parseColor(rgbToArgb(titleBackgroundColor)));
  }

  public Drawable backgroundDrawable() {
    String backgroundColor = backgroundColor();
    if (null == backgroundColor) {
      backgroundColor = DEFAULT_BACKGROUND_COLOR;
    }

    return new ColorDrawable(Color.parseColor(rgbToArgb(backgroundColor)));
  }

  public String bodyString() {
    DecoratedString body = body();
    return null != body ? body.string() : "";
  }

  /**
   * Compares the button's type with StringButton; an index with no button gives false.
   */
  public boolean isStringButton(int index) {
    return isTypeOfButton(index, "StringButton");
  }

  public boolean isImageButton(int index) {
    return isTypeOfButton(index, "ImageButton");
  }

  private boolean isTypeOfButton(int index, String type) {
    Button button = getButton(index);
    return null != button && button.type().equals(type);
  }

  /**
   * Returns null for a null list or for an index outside 0 to size-1; with two buttons, index 2
   * gives null.
   */
  Button getButton(int index) {
    List<Button> buttons = buttons();
    if (null != buttons && 0 <= index && index < buttons.size()) {
      return buttons.get(index);
    }
    return null;
  }

  /**
   * Same bounds rule as getButton, applied to the list items.
   */
  Item getItem(int index) {
    List<Item> items = items();
    if (null != items && 0 <= index && index < items.size()) {
      return items.get(index);
    }
    return null;
  }

  @VisibleForTesting
  static Builder builder() {
    // Presets showCloseButton to true and displayedUserParam to empty, so tests need not set these
    // non-null fields before build.
    return new AutoValue_PopUpDisplay.Builder().showCloseButton(true).displayedUserParam("");
  }

  @VisibleForTesting
  @AutoValue.Builder
  abstract static class Builder {
    public abstract Builder displayedUserParam(String displayedUserParam);

    public abstract Builder type(String type);

    public abstract Builder title(DecoratedString title);

    public abstract Builder description(DecoratedString description);

    public abstract Builder body(DecoratedString body);

    public abstract Builder buttons(List<Button> buttons);

    public abstract Builder showCloseButton(Boolean showCloseButton);

    public abstract Builder ratio(Integer ratio);

    public abstract Builder descriptionBackgroundColor(String descriptionBackgroundColor);

    public abstract Builder items(List<Item> items);

    public abstract Builder itemLayout(String itemLayout);

    public abstract Builder backgroundColor(String backgroundColor);

    public abstract Builder titleBackgroundColor(String titleBackgroundColor);

    public abstract Builder image(String image);

    public abstract Builder itemBackgroundColor(String itemBackgroundColor);

    public abstract Builder titleColor(String titleColor);

    public abstract Builder separatorColor(String separatorColor);

    public abstract PopUpDisplay build();
  }
}
