/*
 * Factory for a LayoutTransition with change animations turned on.
 */
package com.dalvavel.concepts.dialog;

import android.animation.LayoutTransition;

public final class DialogsXKt {
  public static final LayoutTransition changingLayoutTransition() {
    LayoutTransition layoutTransition = new LayoutTransition();
    // Type 4 is LayoutTransition.CHANGING, which is off by default; the other transition types
    // keep their default settings.
    layoutTransition.enableTransitionType(4);
    return layoutTransition;
  }
}
