/*
 * Gives WhatsNewScreenLastScreen a FrameLayout base that wires in its dependencies during
 * construction. All constructors pass their arguments to the matching FrameLayout constructor and
 * then call inject(). That one call creates the ViewComponentManager, fetches its component and
 * injects the subclass instance through WhatsNewScreenLastScreen_GeneratedInjector.
 */
package com.dalvavel.concepts.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WhatsNewScreenLastScreen extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  /**
   * Package-private, like the other constructors, so only a subclass in this package can extend
   * this class.
   */
  Hilt_WhatsNewScreenLastScreen(Context context) {
    super(context);
    inject();
  }

  Hilt_WhatsNewScreenLastScreen(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_WhatsNewScreenLastScreen(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_WhatsNewScreenLastScreen(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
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
   * Runs inside the constructor, so the subclass's own field initializers and constructor body run
   * only after injection has finished.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WhatsNewScreenLastScreen_GeneratedInjector) generatedComponent())
          .injectWhatsNewScreenLastScreen(((WhatsNewScreenLastScreen) UnsafeCasts.unsafeCast(this)));
    }
  }
}
