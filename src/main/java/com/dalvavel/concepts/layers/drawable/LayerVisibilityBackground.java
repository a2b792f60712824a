/*
 * Supplies the visibility toggle background as a two-state list: selected, and everything else.
 */
package com.dalvavel.concepts.layers.drawable;

import android.graphics.drawable.StateListDrawable;

public final class LayerVisibilityBackground {
  public static final LayerVisibilityBackground INSTANCE = new LayerVisibilityBackground();

  private LayerVisibilityBackground() {
  }

  /**
   * The selected entry must come before the empty state set, because the empty set matches every
   * state and would otherwise always be chosen.
   */
  public final StateListDrawable create(int backgroundColor, int borderColor) {
    StateListDrawable backgroundDrawable = new StateListDrawable();
    backgroundDrawable.addState(new int[]{android.R.attr.state_selected}, new LayerItemVisibilityBackgroundDrawable(backgroundColor, borderColor, true));
    backgroundDrawable.addState(new int[]{}, new LayerItemVisibilityBackgroundDrawable(backgroundColor, borderColor, false));
    return backgroundDrawable;
  }
}
