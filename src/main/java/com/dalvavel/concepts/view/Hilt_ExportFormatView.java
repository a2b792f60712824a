/*
 * Abstract FrameLayout base for ExportFormatView that, from every constructor, injects the
 * instance through its component once the superclass is set up. Injection is skipped when
 * isInEditMode is true. The component manager is built on first access and cached. A flag ensures
 * only the first inject call reaches the injector.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ExportFormatView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager call and is never cleared after that.
   */
  private GeneratedComponentManager componentManager;

  private boolean injected = false;

  public Hilt_ExportFormatView(Context context, AttributeSet attrs) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // Setting the flag before injecting means a call to inject made during injection returns
    // immediately.
    if (!injected) {
      injected = true;
      ((ExportFormatView_GeneratedInjector) generatedComponent()).injectExportFormatView((ExportFormatView)this);
    }
  }

  public Hilt_ExportFormatView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Uses the one-argument super, so injection happens with no attributes or style applied.
   */
  public Hilt_ExportFormatView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
