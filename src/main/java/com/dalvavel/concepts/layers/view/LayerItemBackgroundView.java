/*
 * A plain view that adds a custom highlighted drawable state, so a state-list background can draw
 * the highlight. highlighted is a nullable flag, and only TRUE adds the state.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalvavel.concepts.layers.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LayerItemBackgroundView extends View {
  public static final LayerItemBackgroundView.Companion Companion = new LayerItemBackgroundView.Companion(null);
  private static final int[] STATE_HIGHLIGHTED = {
    R.attr.state_highlighted
  };
  private Boolean highlighted;

  public final Boolean getHighlighted() {
    return highlighted;
  }

  /**
   * Drawable state is rebuilt only when the value actually changes, including a change between
   * null and false.
   */
  public final void setHighlighted(Boolean highlighted) {
    if (!Intrinsics.areEqual(this.highlighted, highlighted)) {
      this.highlighted = highlighted;
      refreshDrawableState();
    }
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is requested so that mergeDrawableStates has room for the highlighted
    // attribute when it is added.
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (Intrinsics.areEqual(this.highlighted, Boolean.TRUE)) {
      mergeDrawableStates(state, STATE_HIGHLIGHTED);
    }
    return state;
  }

  public LayerItemBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
