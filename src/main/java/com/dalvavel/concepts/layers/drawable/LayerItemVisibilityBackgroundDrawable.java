/*
 * An oval behind the visibility toggle: when selected it shows the border color at alpha 242,
 * otherwise white at alpha 242 tinted with the background color.
 */
package com.dalvavel.concepts.layers.drawable;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.dalvavel.concepts.extensions.ColorXKt;

public final class LayerItemVisibilityBackgroundDrawable extends ShapeDrawable {
  public LayerItemVisibilityBackgroundDrawable(
      int backgroundColor,
      int borderColor,
      boolean selected
  ) {
    super(new OvalShape());
    if (selected) {
      getPaint().setColor(ColorXKt.alpha(borderColor, 242));
    } else {
      getPaint().setColor(ColorXKt.alpha(-1, 242));
      setTint(backgroundColor);
    }
  }
}
