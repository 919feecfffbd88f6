/*
 * Clips the drawing of the children to a rounded rectangle the size of the layout: the path is
 * rebuilt whenever the size changes and applied around child drawing.
 */
package net.nortavan.logpop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.nortavan.logbase.ViewUtil;

/**
 * A LinearLayout whose children are clipped to rounded corners, used as the pop-up's frame.
 */
public class RoundedLinearLayout extends LinearLayout {
  private static final float CORNER_RADIUS_DP = 8f;

  private final Path clipPath = new Path();

  public RoundedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // dpToPx scales by display density, so 8 dp becomes 16 px at density 2.
    float radius = ViewUtil.dpToPx(getContext(), CORNER_RADIUS_DP);
    clipPath.reset();
    clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Saving and restoring around the clip keeps it from affecting any drawing after the children.
    int saveCount = canvas.save();
    canvas.clipPath(clipPath);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(saveCount);
  }
}
