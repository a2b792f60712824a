/*
 * A FrameLayout base that injects WhatsNewScreen3 as soon as any of its four constructors finishes
 * the superclass call. componentManager(), generatedComponent() and inject() form one chain.
 * inject() asks for the component, which creates the manager on first use, then casts it to
 * WhatsNewScreen3_GeneratedInjector to fill in the view.
 */
package com.dalvavel.concepts.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WhatsNewScreen3 extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() is first called, which inject() triggers during construction.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_WhatsNewScreen3(Context context) {
    super(context);
    inject();
  }

  Hilt_WhatsNewScreen3(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_WhatsNewScreen3(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_WhatsNewScreen3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
      // Set before the injector call, so a repeat call made during injection does nothing.
      injected = true;
      ((WhatsNewScreen3_GeneratedInjector) generatedComponent()).injectWhatsNewScreen3(((WhatsNewScreen3) UnsafeCasts.unsafeCast(this)));
    }
  }
}
