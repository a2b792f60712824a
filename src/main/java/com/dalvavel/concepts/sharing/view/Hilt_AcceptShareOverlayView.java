/*
 * Base frame layout that injects AcceptShareOverlayView's dependencies from each of its
 * constructors. inject asks the lazily created component manager for the generated component and
 * casts it to the view's injector. It then passes this view cast to AcceptShareOverlayView, so any
 * other subclass fails that cast.
 */
package com.dalvavel.concepts.sharing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AcceptShareOverlayView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_AcceptShareOverlayView(Context context) {
    super(context);
    // Injection is skipped when the view is drawn in a layout editor preview, where isInEditMode
    // is true.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AcceptShareOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AcceptShareOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_AcceptShareOverlayView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, so every call shares one manager and one component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a second call, from a subclass for instance, does
    // nothing.
    if (!injected) {
      injected = true;
      ((AcceptShareOverlayView_GeneratedInjector) generatedComponent()).injectAcceptShareOverlayView((AcceptShareOverlayView) this);
    }
  }
}
