/*
 * Abstract FrameLayout base for DialogAbout. Each of its four constructors calls the superclass,
 * then injects the object through its component unless isInEditMode is true. The component manager
 * is created lazily and cached, so generatedComponent keeps returning from the same manager. The
 * injected flag limits injection to one time per instance.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogAbout extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Guards inject so the injector runs at most once, even if inject is called again after
   * construction.
   */
  private boolean injected = false;

  public Hilt_DialogAbout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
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
    // The cast to DialogAbout throws ClassCastException if any other class extends this base.
    if (!injected) {
      injected = true;
      ((DialogAbout_GeneratedInjector) generatedComponent()).injectDialogAbout((DialogAbout)this);
    }
  }

  public Hilt_DialogAbout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogAbout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogAbout(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
