/*
 * Builds the layer row background as a state list whose four entries cover each mix of highlighted
 * and selected, each a rounded fill built from the same tint colors.
 */
package com.dalvavel.concepts.layers.drawable;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.layers.R;

public final class LayerItemBackground {
  public static final LayerItemBackground INSTANCE = new LayerItemBackground();

  private LayerItemBackground() {
  }

  /**
   * A StateListDrawable uses the first entry whose states all match, so the
   * highlighted-and-selected pair comes first and the empty set comes last as the fallback. Only
   * the fallback uses the background color, because the other three each pass at least one true
   * flag.
   */
  public final StateListDrawable create(Context context, TintColors colors) {
    StateListDrawable backgroundDrawable = new StateListDrawable();
    backgroundDrawable.addState(new int[]{
        R.attr.state_highlighted,
        android.R.attr.state_selected
    }, new LayerItemBackgroundDrawable(context, colors.getBackgroundColor(),
        colors.getBorderColor(), true, true));
    backgroundDrawable.addState(new int[]{
        R.attr.state_highlighted
    }, new LayerItemBackgroundDrawable(context, colors.getBackgroundColor(),
        colors.getBorderColor(), false, true));
    backgroundDrawable.addState(new int[]{
        android.R.attr.state_selected
    }, new LayerItemBackgroundDrawable(context, colors.getBackgroundColor(),
        colors.getBorderColor(), true, false));
    backgroundDrawable.addState(new int[]{
    }, new LayerItemBackgroundDrawable(context, colors.getBackgroundColor(),
        colors.getBorderColor(), false, false));
    return backgroundDrawable;
  }
}
