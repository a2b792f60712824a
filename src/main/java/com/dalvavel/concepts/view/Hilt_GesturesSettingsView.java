/*
 * Gives GesturesSettingsView its dependency injection during construction. Each constructor runs
 * the matching FrameLayout constructor and then calls inject(), unless isInEditMode() reports a
 * layout editor preview. inject() gets the component from componentManager_2(), which creates one
 * ViewComponentManager for this view on first use and keeps it. It casts that component to
 * GesturesSettingsView_GeneratedInjector and hands itself over as a GesturesSettingsView, so any
 * other subclass fails the cast.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_GesturesSettingsView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject() so the members are filled at most once per instance, even if a subclass calls
   * inject() again after construction.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_GesturesSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_GesturesSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_GesturesSettingsView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_GesturesSettingsView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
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
    if (!injected) {
      injected = true;
      ((GesturesSettingsView_GeneratedInjector) generatedComponent()).injectGesturesSettingsView((GesturesSettingsView) this);
    }
  }
}
