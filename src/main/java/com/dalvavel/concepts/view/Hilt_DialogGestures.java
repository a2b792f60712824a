/*
 * A FrameLayout base that gives DialogGestures its injected dependencies during construction. Each
 * constructor forwards its arguments to FrameLayout and then calls inject(). inject() obtains the
 * component from a lazily created ViewComponentManager and injects the instance through
 * DialogGestures_GeneratedInjector.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DialogGestures extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  /**
   * Injection happens here, before any subclass field initializer or constructor body runs.
   */
  Hilt_DialogGestures(Context context) {
    super(context);
    inject();
  }

  Hilt_DialogGestures(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DialogGestures(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DialogGestures(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

  /**
   * The first call comes from componentManager() during inject(), so an overriding version runs
   * while the subclass is still being constructed.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DialogGestures_GeneratedInjector) generatedComponent()).injectDialogGestures(((DialogGestures) UnsafeCasts.unsafeCast(this)));
    }
  }
}
