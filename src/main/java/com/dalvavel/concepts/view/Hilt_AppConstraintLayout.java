/*
 * Abstract base for AppConstraintLayout that injects the instance through its component at the end
 * of whichever constructor runs. Injection is skipped when isInEditMode reports a tool preview.
 * The component manager is created on first request and cached in a private field. A boolean flag
 * makes every inject call after the first a no-op.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AppConstraintLayout extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_AppConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout tool previews, so the view is built there without its
    // injected dependencies.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Only this method assigns the private field, so the manager is created at most once and never
   * replaced afterwards.
   */
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  /**
   * Public and not final, so a subclass override runs from these constructors before that
   * subclass's own field initializers have executed.
   */
  public void inject() {
    // The flag is set before the injector call, so a re-entrant inject returns at once; the cast
    // to AppConstraintLayout throws ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      ((AppConstraintLayout_GeneratedInjector) generatedComponent()).injectAppConstraintLayout((AppConstraintLayout)this);
    }
  }

  public Hilt_AppConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AppConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AppConstraintLayout(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
