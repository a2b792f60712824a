/*
 * Abstract FrameLayout base for DialogInteraction that injects the instance from each constructor
 * right after the superclass has initialised it. Injection is skipped while isInEditMode is true.
 * generatedComponent reads through a component manager that is built on first use and stored. The
 * injected flag stops the injector from running twice for one view.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogInteraction extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Starts false and is only ever set to true, inside inject.
   */
  private boolean injected = false;

  public Hilt_DialogInteraction(Context context, AttributeSet attrs) {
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
    // Lazy creation, so a subclass override of createComponentManager is consulted on the first
    // lookup rather than at field initialisation.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag is set before the cast and call, so if injection throws, later inject calls will
    // not retry it.
    if (!injected) {
      injected = true;
      ((DialogInteraction_GeneratedInjector) generatedComponent()).injectDialogInteraction((DialogInteraction)this);
    }
  }

  public Hilt_DialogInteraction(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogInteraction(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogInteraction(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
