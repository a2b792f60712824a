/*
 * Abstract FrameLayout base for ExportRegionView that injects the instance through its component
 * at the end of every constructor, unless isInEditMode is true. The component manager is created
 * on first request and reused for the life of the view. A boolean flag keeps the injector from
 * running more than once.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ExportRegionView extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Checked and set only in inject, so repeated inject calls after the first have no effect.
   */
  private boolean injected = false;

  public Hilt_ExportRegionView(Context context, AttributeSet attrs) {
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

  /**
   * Public and not final, so a subclass can supply its own manager; componentManager calls this at
   * most once.
   */
  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag is set before the injector call, so a failed injection is not retried by a later
    // inject.
    if (!injected) {
      injected = true;
      ((ExportRegionView_GeneratedInjector) generatedComponent()).injectExportRegionView((ExportRegionView)this);
    }
  }

  public Hilt_ExportRegionView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportRegionView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
