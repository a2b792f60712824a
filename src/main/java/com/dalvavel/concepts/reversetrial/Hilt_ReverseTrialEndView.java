/*
 * Base FrameLayout for ReverseTrialEndView that injects its fields from a component during
 * construction. Each of the four constructors forwards to FrameLayout and, unless isInEditMode is
 * true, calls inject. inject reaches the component through a ViewComponentManager created on first
 * use and passes this view to ReverseTrialEndView_GeneratedInjector once, so the subclass's fields
 * are already set when its own constructor body runs.
 */
package com.dalvavel.concepts.reversetrial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ReverseTrialEndView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Lazily created without locking, and reused by every later generatedComponent call.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_ReverseTrialEndView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialEndView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialEndView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialEndView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public final ViewComponentManager componentManager_2() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  public void inject() {
    // Injection runs once even if a subclass calls inject after a constructor already did.
    if (!injected) {
      injected = true;
      ((ReverseTrialEndView_GeneratedInjector) this.generatedComponent()).injectReverseTrialEndView((ReverseTrialEndView) this);
    }
  }
}
