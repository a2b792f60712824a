/*
 * Injects KeyboardSettingsView as part of construction. Each of the four constructors runs the
 * matching FrameLayout constructor, then calls inject() unless the view is being shown in a layout
 * editor preview. The component comes from componentManager_2(), which builds one
 * ViewComponentManager for this view the first time and returns the same one later. inject() casts
 * that component to KeyboardSettingsView_GeneratedInjector and passes this as a
 * KeyboardSettingsView.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_KeyboardSettingsView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_KeyboardSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardSettingsView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardSettingsView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Creates the manager through the overridable createComponentManager() on the first call and
   * returns that same instance on every later call.
   */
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
      ((KeyboardSettingsView_GeneratedInjector) generatedComponent()).injectKeyboardSettingsView((KeyboardSettingsView) this);
    }
  }
}
