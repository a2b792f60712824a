/*
 * Base for the brushes gallery overlay that requests dependency injection from every constructor
 * once the FrameLayout superclass is set up, so the subclass fields are filled before
 * construction ends. Injection is skipped in edit mode, where layout tools build the view without
 * the app's components.
 */
package com.dalvavel.concepts.brushes;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BrushesGalleryOverlay extends FrameLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManagerInstance();
  }

  /**
   * Creates the manager on first use; inject() in a constructor runs before the subclass body.
   */
  public final ViewComponentManager getComponentManagerInstance() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInstance().generatedComponent();
  }

  public Hilt_BrushesGalleryOverlay(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_BrushesGalleryOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_BrushesGalleryOverlay(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  public void inject() {
    // The flag turns repeated calls into a no-op, so the overlay is injected at most once.
    if (!injected) {
      injected = true;
      ((BrushesGalleryOverlay_GeneratedInjector) generatedComponent()).injectBrushesGalleryOverlay(((BrushesGalleryOverlay) this));
    }
  }
}
