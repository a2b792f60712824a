/*
 * Injects dependencies into AccountSignedOutView from a FrameLayout base while the view is
 * constructed. Construction runs FrameLayout's matching constructor and then inject(). inject()
 * calls generatedComponent(), which goes through componentManager() to create the
 * ViewComponentManager on first use, then passes this view to the component cast to
 * AccountSignedOutView_GeneratedInjector.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountSignedOutView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Starts false and is set once by inject(), so injection happens at most one time per view.
   */
  private boolean injected = false;

  Hilt_AccountSignedOutView(Context context) {
    super(context);
    inject();
  }

  Hilt_AccountSignedOutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_AccountSignedOutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_AccountSignedOutView(Context context, AttributeSet attrs, int defStyleAttr,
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

  /**
   * Final, so subclasses cannot replace it; it always delegates to the lazily built manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountSignedOutView_GeneratedInjector) generatedComponent())
          .injectAccountSignedOutView(((AccountSignedOutView) UnsafeCasts.unsafeCast(this)));
    }
  }
}
