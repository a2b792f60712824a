/*
 * A rounded rectangle filled with the border color when the row is selected or highlighted, and
 * with the background color otherwise.
 */
package com.dalvavel.concepts.layers.drawable;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;

import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.layers.R;

import kotlin.math.MathKt;

public final class LayerItemBackgroundDrawable extends PaintDrawable {
  public LayerItemBackgroundDrawable(
      Context context,
      int backgroundColor,
      int borderColor,
      boolean selected,
      boolean highlighted
  ) {
    // Either color is passed on with an alpha of 242/255 of its own alpha, so an opaque color
    // (alpha 255) gets 242 and a fully transparent one stays 0.
    if (selected || highlighted) {
      getPaint().setColor(ColorXKt.alpha(
          borderColor,
          MathKt.roundToInt(242.0f * (((float) (borderColor >> 24 & 255)) / 255.0f))
      ));
    } else {
      getPaint().setColor(ColorXKt.alpha(
          backgroundColor,
          MathKt.roundToInt(242.0f * (((float) (backgroundColor >> 24 & 255)) / 255.0f))
      ));
    }
    setCornerRadius(context.getResources().getDimension(
        R.dimen.layer_item_background_corner_radius
    ));
  }
}
