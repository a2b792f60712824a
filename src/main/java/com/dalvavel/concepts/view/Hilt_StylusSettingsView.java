/*
 * Injects StylusSettingsView from inside construction. Each constructor runs the FrameLayout
 * constructor with the same arguments, then calls inject() unless isInEditMode() is true.
 * componentManager_2() builds one ViewComponentManager for the view on first use and keeps it.
 * inject() casts that component to StylusSettingsView_GeneratedInjector and passes this as a
 * StylusSettingsView.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_StylusSettingsView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_StylusSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_StylusSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_StylusSettingsView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_StylusSettingsView(Context context) {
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

  /**
   * The flag is set before the injector call, so a reentrant call during injection returns at
   * once; if the injector throws, the flag stays set and a later call does not retry.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((StylusSettingsView_GeneratedInjector) generatedComponent()).injectStylusSettingsView((StylusSettingsView) this);
    }
  }
}
