/*
 * Abstract FrameLayout base for DialogWorkspace that injects the instance through its component
 * from every constructor, except in tool previews where isInEditMode is true. The component
 * manager is created when first asked for and then reused. A boolean flag means only the first
 * inject call does any work.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogWorkspace extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Field initialisers run after super returns and before the constructor body, so this is false
   * when inject is first reached.
   */
  private boolean injected = false;

  public Hilt_DialogWorkspace(Context context, AttributeSet attrs) {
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
    // Only this method assigns the field, so later calls always return the manager made here.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The cast to DialogWorkspace throws ClassCastException if any other class extends this base.
    if (!injected) {
      injected = true;
      ((DialogWorkspace_GeneratedInjector) generatedComponent()).injectDialogWorkspace((DialogWorkspace)this);
    }
  }

  public Hilt_DialogWorkspace(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogWorkspace(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogWorkspace(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
