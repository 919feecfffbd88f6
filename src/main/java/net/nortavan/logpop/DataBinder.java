/*
 * Provides static data-binding adapters that apply pop-up model values to views: text colors,
 * images from the image repository, background colors and styled string buttons. ColorWithAlpha
 * values go through colorString, which turns percent alpha into a hex byte, while plain color
 * strings are parsed as given. Each adapter leaves the view unchanged when its input is null or
 * missing. The private constructor means the class is used only through its static methods.
 */
package net.nortavan.logpop;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.nortavan.logbase.Logger;
import net.nortavan.logbase.ViewUtil;

public class DataBinder {
  private static final String TAG = "DataBinder";

  private DataBinder() {
  }

  @BindingAdapter("textColor")
  public static void setTextColor(TextView view, ColorWithAlpha colorWithAlpha) {
    // A null color leaves the view's current text color in place.
    if (colorWithAlpha != null) {
      view.setTextColor(Color.parseColor(colorString(colorWithAlpha)));
    }
  }

  @BindingAdapter("imageUrl")
  public static void setImageUrl(ImageView imageView, String url) {
    // A null or empty URL is skipped. A null drawable from the repository also leaves the image
    // unchanged.
    if (!TextUtils.isEmpty(url)) {
      Drawable drawable = Injection.providePopUpDisplayImageRepository().getDrawable(url);
      if (drawable != null) {
        imageView.setImageDrawable(drawable);
      }
    }
  }

  @BindingAdapter("imageUrlFitWidth")
  public static void setImageUrlFitWidth(final ImageView imageView, String url) {
    if (!TextUtils.isEmpty(url)) {
      final Drawable drawable = Injection.providePopUpDisplayImageRepository().getDrawable(url);

      if (drawable != null) {
        try {
          // The view's measured width is known only after layout, so sizing waits for the first
          // pre-draw pass.
          imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              try {
                // The listener removes itself first so the sizing runs only once. If removal
                // fails, the error is logged and sizing continues.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
              } catch (IllegalStateException e) {
                Logger.lib.e(TAG, "Failed to removeOnPreDrawListener()", e);
              }
              int viewWidth = imageView.getMeasuredWidth();
              // The image is scaled to the view's width. Example: a 1080 px wide view and a
              // 540x900 image give a ratio of 2.0 and a height of 1800. On a 1600 px screen the
              // height is capped at 1600, and CENTER_CROP crops the overflow.
              double imageRatio = (double) viewWidth / drawable.getIntrinsicWidth();
              int scaledImageHeight = (int) (drawable.getIntrinsicHeight() * imageRatio);
              int screenHeight = imageView.getContext().getResources().getDisplayMetrics().heightPixels;
              int viewHeight = scaledImageHeight < screenHeight ? scaledImageHeight : screenHeight;
              imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
              imageView.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
              imageView.setImageDrawable(drawable);
              // Returning true lets the current draw pass go ahead.
              return true;
            }
          });
        } catch (IllegalStateException e) {
          // If the listener cannot be added, the image is never set on this view.
          Logger.lib.e(TAG, "Failed to addOnPreDrawListener()", e);
        }
      }
    }
  }

  @BindingAdapter("background")
  public static void setBackground(View view, String color) {
    if (color != null) {
      // The string is parsed as given, with no percent-alpha conversion.
      view.setBackgroundColor(Color.parseColor(color));
    }
  }

  /**
   * Sets label and backgroundColor.
   */
  @BindingAdapter("button")
  public static void setupButton(android.widget.Button view, Button button) {
    // A null button or any type other than StringButton leaves the view as the layout defined it.
    if (button == null ||
        !Button.StringButton.equals(button.type())) {
      return;
    }
    DecoratedString decoratedString = button.label();
    if (decoratedString != null) {
      view.setText(decoratedString.string());
      // The label's percent alpha is converted through colorString before parsing.
      view.setTextColor(Color.parseColor(colorString(decoratedString.colorWithAlpha())));
    }

    final String backgroundColor;
    if (button.backgroundColor() != null) {
      backgroundColor = button.backgroundColor();
    } else {
      // A fixed default color is used when the JSON gives no background color.
      backgroundColor = "#ff212121";
    }

    GradientDrawable bg = new GradientDrawable();
    bg.mutate();
    // The 2 dp corner radius, the same value as STRING_BUTTON_RADIUS_DP, is converted to pixels
    // for the screen density.
    float dp = ViewUtil.dpToPx(view.getContext(), 2);
    bg.setCornerRadius(dp);
    bg.setColor(Color.parseColor(backgroundColor));

    // setBackground exists from API 16 (Jelly Bean). Older versions use setBackgroundDrawable
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(bg);
    } else {
      view.setBackgroundDrawable(bg);
    }
  }

  private static String colorString(ColorWithAlpha colorWithAlpha) {
    // Converts percent to a byte with integer division. Example: alpha 50 gives 50*255/100 = 127 =
    // 0x7f, so color "#336699" becomes "#7f336699". The color must start with one prefix
    // character, which substring(1) drops.
    return String.format("#%02x%s", colorWithAlpha.alpha() * 255 / 100, colorWithAlpha.color().substring(1));
  }

  /**
   * Corner radius in dp for string buttons. It matches the literal passed to dpToPx in
   * setupButton.
   */
  public static final float STRING_BUTTON_RADIUS_DP = 2f;
}
