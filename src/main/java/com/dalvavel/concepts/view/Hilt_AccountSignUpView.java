/*
 * Provides AccountSignUpView with a FrameLayout base that injects its dependencies as part of
 * construction. The four constructors mirror FrameLayout's, and each ends by calling inject().
 * That call lazily creates the ViewComponentManager, obtains the component and casts it to
 * AccountSignUpView_GeneratedInjector to inject the subclass.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountSignUpView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Holds the manager built by createComponentManager() and stays null until first requested.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_AccountSignUpView(Context context) {
    super(context);
    inject();
  }

  Hilt_AccountSignUpView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_AccountSignUpView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_AccountSignUpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag check makes repeat calls harmless, and the unchecked cast of this assumes the
   * instance really is an AccountSignUpView.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountSignUpView_GeneratedInjector) generatedComponent()).injectAccountSignUpView(((AccountSignUpView) UnsafeCasts.unsafeCast(this)));
    }
  }
}
