/*
 * Fills a KeyboardShortcutsView with its dependencies as it is constructed. Every constructor
 * first runs FrameLayout's matching constructor, then calls inject() except in a layout editor
 * preview. The component is obtained lazily through componentManager_2(), which keeps a single
 * ViewComponentManager per view. inject() casts the component to
 * KeyboardShortcutsView_GeneratedInjector and passes this, cast to KeyboardShortcutsView, so only
 * that subclass can use this base.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_KeyboardShortcutsView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Starts false and is set before the injector runs, so a second inject() call returns at once
   * instead of injecting the fields again.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_KeyboardShortcutsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardShortcutsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardShortcutsView(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_KeyboardShortcutsView(Context context) {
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
      ((KeyboardShortcutsView_GeneratedInjector) generatedComponent()).injectKeyboardShortcutsView((KeyboardShortcutsView) this);
    }
  }
}
