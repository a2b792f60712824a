/*
 * Base FrameLayout for ReverseTrialStartView that injects its fields from a component during
 * construction. All four constructors call the matching FrameLayout constructor and then call
 * inject unless isInEditMode is true. inject obtains the component through a ViewComponentManager
 * built on first use and hands this view to ReverseTrialStartView_GeneratedInjector once, so the
 * subclass's fields are already assigned when its own constructor body begins.
 */
package com.dalvavel.concepts.reversetrial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ReverseTrialStartView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Built the first time componentManager_2 runs and then kept, with no lock around creation.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_ReverseTrialStartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialStartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialStartView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ReverseTrialStartView(Context context) {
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
    // The flag keeps a later call from a subclass from injecting the fields a second time.
    if (!injected) {
      injected = true;
      ((ReverseTrialStartView_GeneratedInjector) this.generatedComponent()).injectReverseTrialStartView((ReverseTrialStartView) this);
    }
  }
}
