/*
 * Abstract FrameLayout base for ExportBackgroundView. Each constructor runs the superclass
 * constructor, then injects the instance through its component unless isInEditMode signals a tool
 * preview. generatedComponent goes through a component manager that is created lazily and cached
 * in a private field. The injected flag keeps the injector from being invoked more than once per
 * instance.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ExportBackgroundView extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Makes inject idempotent, so a subclass can call it again without injecting twice.
   */
  private boolean injected = false;

  public Hilt_ExportBackgroundView(Context context, AttributeSet attrs) {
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
    // The first lookup creates the manager through createComponentManager, and later lookups
    // return the same object.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The component is cast to ExportBackgroundView_GeneratedInjector and this to
    // ExportBackgroundView; either cast throws if the types do not match.
    if (!injected) {
      injected = true;
      ((ExportBackgroundView_GeneratedInjector) generatedComponent()).injectExportBackgroundView((ExportBackgroundView)this);
    }
  }

  public Hilt_ExportBackgroundView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportBackgroundView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
