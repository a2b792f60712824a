/*
 * Injects ParallaxBackgroundView's fields while the view is being built. Each constructor first
 * runs the matching FrameLayout constructor and then calls inject, except in edit mode. inject
 * reaches the view's component through a ViewComponentManager that is created on first use. It
 * casts that component to the ParallaxBackgroundView injector and passes it this view, so the
 * instance must be a ParallaxBackgroundView.
 */
package com.dalvavel.concepts.store.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class that lets ParallaxBackgroundView obtain its component and inject its own fields during
 * construction.
 */
public abstract class Hilt_ParallaxBackgroundView extends FrameLayout implements GeneratedComponentManager {
  /**
   * Stays null until getComponentManagerInstance first creates it; later calls reuse it.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_ParallaxBackgroundView(Context context, 
      AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in the layout editor preview, so no injection happens there.
    if (!isInEditMode()) {
      inject();
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManagerInstance();
  }

  public final ViewComponentManager getComponentManagerInstance() {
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
    return getComponentManagerInstance().generatedComponent();
  }

  public Hilt_ParallaxBackgroundView(Context context, 
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_ParallaxBackgroundView(Context context, 
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ParallaxBackgroundView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a repeated call does nothing.
      injected = true;
      ((ParallaxBackgroundView_GeneratedInjector) generatedComponent()).injectParallaxBackgroundView((ParallaxBackgroundView) this);
    }
  }
}
