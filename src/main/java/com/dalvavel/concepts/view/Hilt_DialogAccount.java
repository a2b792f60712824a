/*
 * Abstract FrameLayout base for DialogAccount that performs injection at the end of every
 * constructor, skipping it during tool previews reported by isInEditMode. generatedComponent goes
 * through a lazily created, cached component manager. A boolean flag guarantees the injector
 * method is reached no more than once per view.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DialogAccount extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_DialogAccount(Context context, AttributeSet attrs) {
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
    // The null check runs on each call, and the first call stores the manager that all later calls
    // return.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // Setting the flag first means a nested inject call made during injection does nothing.
    if (!injected) {
      injected = true;
      ((DialogAccount_GeneratedInjector) generatedComponent()).injectDialogAccount((DialogAccount)this);
    }
  }

  public Hilt_DialogAccount(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_DialogAccount(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Every constructor ends the same way, so injection happens no matter which one the layout
   * inflater or the code uses.
   */
  public Hilt_DialogAccount(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
