/*
 * Hilt base class that injects fields into AccountSignedOutView. Each of the four constructors
 * defers to FrameLayout and then injects, unless the view is shown in an editor preview. The
 * component comes from a ViewComponentManager that is built on the first call to componentManager
 * and reused afterwards. inject casts that component to the AccountSignedOutView injector and this
 * view to AccountSignedOutView. It sets the injected flag before injecting, so later calls do
 * nothing.
 */
package com.dalvavel.concepts.accounts.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AccountSignedOutView extends FrameLayout implements
    GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_AccountSignedOutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Edit mode skips injection, so the layout editor can draw the view without a component.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AccountSignedOutView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_AccountSignedOutView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AccountSignedOutView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AccountSignedOutView_GeneratedInjector) generatedComponent()).injectAccountSignedOutView((AccountSignedOutView) this);
    }
  }
}
