/*
 * A FrameLayout base for NewsletterSignupView that performs dependency injection once during
 * construction. Each constructor delegates to FrameLayout and then calls inject(), which reaches
 * the component through componentManager(). The manager is state created on first access and
 * reused by later generatedComponent() calls.
 */
package com.dalvavel.concepts.social.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsletterSignupView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_NewsletterSignupView(Context context) {
    super(context);
    inject();
  }

  Hilt_NewsletterSignupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_NewsletterSignupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_NewsletterSignupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazy creation lets the first caller, normally inject() from a constructor, build the
    // manager; later calls return the same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Passes this view and false to ViewComponentManager; subclasses may override this method, but
   * componentManager() itself is final.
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
      ((NewsletterSignupView_GeneratedInjector) generatedComponent()).injectNewsletterSignupView(((NewsletterSignupView) UnsafeCasts.unsafeCast(this)));
    }
  }
}
