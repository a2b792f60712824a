/*
 * Abstract FrameLayout base for ExportPaperView. Each constructor finishes the superclass setup,
 * then injects through its component unless isInEditMode reports a tool preview.
 * generatedComponent reads through a lazily created, cached component manager. The injected flag
 * lets only the first inject call do any work.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ExportPaperView extends FrameLayout implements GeneratedComponentManagerHolder {
  private GeneratedComponentManager componentManager;

  /**
   * Set once by inject and never reset, which limits injection to one time per view.
   */
  private boolean injected = false;

  public Hilt_ExportPaperView(Context context, AttributeSet attrs) {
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
    // The manager is created on demand, so it is only built if injection or generatedComponent
    // actually runs.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
  }

  public void inject() {
    // The cast to ExportPaperView throws ClassCastException if any other class extends this base.
    if (!injected) {
      injected = true;
      ((ExportPaperView_GeneratedInjector) generatedComponent()).injectExportPaperView((ExportPaperView)this);
    }
  }

  public Hilt_ExportPaperView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_ExportPaperView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }
}
