/*
 * Lets SettingsOptionView receive its dependencies while it is constructed. All four constructors
 * run the same-signature FrameLayout constructor, then call inject() unless the view is in a
 * layout editor preview. The component comes from componentManager_2(), which creates one
 * ViewComponentManager on first use and caches it. inject() casts that component to
 * SettingsOptionView_GeneratedInjector and passes this as a SettingsOptionView, so any other
 * subclass fails the cast.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SettingsOptionView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_SettingsOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_SettingsOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_SettingsOptionView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_SettingsOptionView(Context context) {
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

  /**
   * Goes through componentManager_2(), so asking for the component before inject() has run still
   * creates the manager first.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SettingsOptionView_GeneratedInjector) generatedComponent()).injectSettingsOptionView((SettingsOptionView) this);
    }
  }
}
