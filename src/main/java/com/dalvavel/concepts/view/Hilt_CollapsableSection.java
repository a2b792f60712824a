/*
 * Base for CollapsableSection that injects the instance through its component once per object,
 * from whichever constructor runs, unless isInEditMode reports a tool preview. The component
 * manager is built on the first request and reused after that. A flag keeps later inject calls
 * from reaching the injector again.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CollapsableSection extends LinearLayoutCompat implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_CollapsableSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * generatedComponent always goes through here, so the manager exists before any injector lookup.
   */
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The cast to CollapsableSection throws ClassCastException if another class extends this base.
    if (!injected) {
      injected = true;
      ((CollapsableSection_GeneratedInjector) generatedComponent()).injectCollapsableSection((CollapsableSection)this);
    }
  }

  public Hilt_CollapsableSection(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * This constructor passes a null AttributeSet to the two-argument super instead of using a
   * one-argument form, and this class has no four-argument constructor.
   */
  public Hilt_CollapsableSection(Context context) {
    super(context, null);
    if (!isInEditMode()) {
      inject();
    }
  }
}
