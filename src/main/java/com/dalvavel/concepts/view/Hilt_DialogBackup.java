/*
 * Abstract FrameLayout base for DialogBackup. Each constructor first runs the superclass
 * constructor, then injects the instance through its component, except when isInEditMode is true.
 * The component manager is made on demand and kept. The injected flag turns repeated inject calls
 * into no-ops.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogBackup extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_DialogBackup(Context context, AttributeSet attrs) {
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

  /**
   * componentManager calls this only while its cache is null, so an override still builds at most
   * one manager per view.
   */
  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The injector is looked up through generatedComponent and cast to
    // DialogBackup_GeneratedInjector; a component of another type makes that cast throw.
    if (!injected) {
      injected = true;
      ((DialogBackup_GeneratedInjector) generatedComponent()).injectDialogBackup((DialogBackup)this);
    }
  }

  public Hilt_DialogBackup(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogBackup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Calls the one-argument super, so no attributes or default style are applied before injection.
   */
  public Hilt_DialogBackup(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
