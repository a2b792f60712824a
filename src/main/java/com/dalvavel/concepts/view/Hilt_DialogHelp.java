/*
 * Abstract FrameLayout base for DialogHelp. Once the superclass constructor returns, each
 * constructor injects the instance through its component, unless isInEditMode reports a tool
 * preview. The component manager is created lazily and cached. A flag keeps injection to a single
 * run per object.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogHelp extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_DialogHelp(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through the cached manager, so repeated calls do not create new managers.
    return componentManager().generatedComponent();
  }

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
    // Returns without effect after the first call, including when a subclass calls inject again.
    if (!injected) {
      injected = true;
      ((DialogHelp_GeneratedInjector) generatedComponent()).injectDialogHelp((DialogHelp)this);
    }
  }

  /**
   * The four-argument form forwards defStyleRes to FrameLayout, then injects exactly as the
   * shorter forms do.
   */
  public Hilt_DialogHelp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogHelp(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogHelp(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
