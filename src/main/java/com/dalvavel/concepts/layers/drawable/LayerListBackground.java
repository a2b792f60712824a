/*
 * Draws one vertical strip in the layer list, placed under the centre of the row icons and running
 * from the first row's icon down to the same distance above the bottom. The strip rectangle is
 * cached and recomputed whenever the bounds or the side change, so draw only fills it.
 */
package com.dalvavel.concepts.layers.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalvavel.concepts.layers.R;

import java.lang.Deprecated;

public final class LayerListBackground extends Drawable {
  private final Paint paint = new Paint();
  private final Rect rect = new Rect();
  private final int lineWidth;
  private final int rowEdgeMargin;
  private final int rowHeight;
  private final int rowTopPadding;
  private final int visibilityIconSize;
  private final int lockedIconSize;
  /**
   * When false, the strip is measured from the left edge; when true, it is mirrored by the same
   * offset from the right edge.
   */
  private boolean side;

  public final boolean getSide() {
    return side;
  }

  public final void setSide(boolean value) {
    side = value;
    calcRect();
  }

  public final void setStripColor(int color) {
    paint.setColor(color);
  }

  @Override
  @Deprecated
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawRect(rect, paint);
  }

  @Override
  public void setBounds(int oldLeft, int oldTop, int oldRight, int oldBottom) {
    super.setBounds(oldLeft, oldTop, oldRight, oldBottom);
    calcRect();
  }

  private void calcRect() {
    int offset = rowEdgeMargin + visibilityIconSize / 2 + lockedIconSize / 2 - lineWidth / 2;
    int verticalOffset = rowTopPadding + (rowHeight / 2 - visibilityIconSize / 2);
    if (side) {
      int right = getBounds().width() - offset;
      rect.set(right - lineWidth, verticalOffset, right,
          getBounds().bottom - verticalOffset);
    } else {
      rect.set(offset, verticalOffset, offset + lineWidth,
          getBounds().bottom - verticalOffset);
    }
  }

  /**
   * All measurements are read once as whole pixels, so the strip uses integer math and every
   * halving rounds down.
   */
  public LayerListBackground(Context context) {
    paint.setStyle(Paint.Style.FILL);
    this.lineWidth = context.getResources().getDimensionPixelSize(R.dimen.layers_list_line_width);
    this.rowEdgeMargin = context.getResources().getDimensionPixelSize(R.dimen.layer_item_margin);
    this.rowHeight = context.getResources().getDimensionPixelSize(R.dimen.layer_item_height);
    this.rowTopPadding = context.getResources().getDimensionPixelSize(R.dimen.layer_item_gap);
    this.visibilityIconSize = context.getResources().getDimensionPixelSize(
        R.dimen.visibility_button_background
    );
    this.lockedIconSize = context.getResources().getDimensionPixelSize(R.dimen.layer_locked_icon);
  }
}
