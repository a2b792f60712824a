/*
 * Builds DialogStylus on a FrameLayout base that injects its dependencies once, at construction
 * time. The constructors differ only in how many FrameLayout arguments they pass, and each then
 * calls inject(). That call pulls the component from the lazily created ViewComponentManager and
 * injects through DialogStylus_GeneratedInjector.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DialogStylus extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by componentManager() and never reset here.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_DialogStylus(Context context) {
    super(context);
    inject();
  }

  Hilt_DialogStylus(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DialogStylus(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DialogStylus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means a nested call to inject() returns without
      // injecting again.
      injected = true;
      ((DialogStylus_GeneratedInjector) generatedComponent()).injectDialogStylus(((DialogStylus) UnsafeCasts.unsafeCast(this)));
    }
  }
}
