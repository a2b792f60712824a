/*
 * Gives a FirstTimeSetupOverlay, a movable overlay bound to an Overlay, its injected fields from
 * the component once construction ends; each of the three constructors hands over to inject, and
 * only the first inject call reaches the injector.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvavel.concepts.controls.MoveableOverlay;
import com.dalvavel.concepts.layout.Overlay;

/**
 * Base class that injects FirstTimeSetupOverlay's fields as soon as construction finishes.
 */
public abstract class Hilt_FirstTimeSetupOverlay extends MoveableOverlay {
  /**
   * Turned on before the injector call, so a repeated inject does nothing.
   */
  private boolean injected = false;

  public Hilt_FirstTimeSetupOverlay(Context context, Overlay overlay) {
    super(context, overlay);
    // Skipped in layout editor previews.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_FirstTimeSetupOverlay(Context context, AttributeSet attrs, Overlay overlay) {
    super(context, attrs, overlay);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_FirstTimeSetupOverlay(Context context, AttributeSet attrs, int defStyleAttr,
      Overlay overlay) {
    super(context, attrs, defStyleAttr, overlay);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FirstTimeSetupOverlay_GeneratedInjector) generatedComponent()).injectFirstTimeSetupOverlay(((FirstTimeSetupOverlay) this));
    }
  }
}
