/*
 * ScrollView base that injects its own dependencies while it is being built, through a
 * ViewComponentManager created on first use. Each constructor passes its arguments to the matching
 * ScrollView constructor and then calls inject(), unless the view is in edit mode. inject() gets
 * the component from componentManager(), casts it to ReengagementView_GeneratedInjector, and hands
 * it this object cast to ReengagementView, so the cast assumes every instance is a
 * ReengagementView.
 */
package com.dalvavel.concepts.analytics.reengagement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReengagementView extends ScrollView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Once this is true, later inject() calls do nothing, so injection runs at most once per
   * instance.
   */
  private boolean injected = false;

  Hilt_ReengagementView(Context context) {
    super(context);
    // In edit mode injection is skipped, and the injected fields stay unset.
    if (!isInEditMode()) {
      inject();
    }
  }
  Hilt_ReengagementView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }
  Hilt_ReengagementView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }
  Hilt_ReengagementView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a failure during injection still leaves it
      // true.
      injected = true;
      ReengagementView_GeneratedInjector injector = (ReengagementView_GeneratedInjector) generatedComponent();
      ReengagementView view = UnsafeCasts.unsafeCast(this);
      injector.injectReengagementView(view);
    }
  }
}
