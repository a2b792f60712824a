/*
 * Runs injection for LoadingView from within its constructors. Each one runs the corresponding
 * FrameLayout constructor and then calls inject(), which is skipped when isInEditMode() is true.
 * componentManager_2() lazily creates one ViewComponentManager and caches it in the field.
 * inject() casts that manager's component to LoadingView_GeneratedInjector and hands this over as
 * a LoadingView.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_LoadingView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public Hilt_LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_LoadingView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_LoadingView(Context context) {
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

  /**
   * componentManager_2() calls this only while its field is still null, so an override is
   * consulted once per view.
   */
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
      ((LoadingView_GeneratedInjector) generatedComponent()).injectLoadingView((LoadingView) this);
    }
  }
}
