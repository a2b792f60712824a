/*
 * FrameLayout whose background is a crosshair drawable built in show(color) from
 * ColorXKt.lightColor(color). Each show() creates a new drawable and passes true to
 * ViewXKt.visible, while hide() passes false and leaves the drawable in place. setContentBounds
 * forwards a rectangle to whichever drawable is current, so a call made before the first show()
 * does nothing.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvavel.concepts.drawable.EnterTextCrosshairsDrawable;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.Objects;

public final class EnterTextCrosshairView extends FrameLayout {
  public static final int $stable = 8;
  /**
   * Null until the first show(); each later show() replaces it, so bounds given to the old
   * drawable must be set again on the new one.
   */
  private EnterTextCrosshairsDrawable backgroundDrawable;

  public EnterTextCrosshairView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void hide() {
    ViewXKt.visible(this, false);
  }

  public final void setContentBounds(RectF rect) {
    // Copied to a local so that the null check and the call use the same reference.
    EnterTextCrosshairsDrawable bgDrawable = this.backgroundDrawable;
    if(bgDrawable != null) {
      bgDrawable.setContentBounds(rect);
    }

  }

  public final void show(int color) {
    Context context = this.getContext();
    // requireNonNull throws a NullPointerException if the view has no context, before any drawable
    // is built or stored.
    EnterTextCrosshairsDrawable drawable = new EnterTextCrosshairsDrawable(Objects.requireNonNull(context), ColorXKt.lightColor(color));
    this.backgroundDrawable = drawable;
    this.setBackground(drawable);
    ViewXKt.visible(this, true);
  }
}
