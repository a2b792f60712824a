/*
 * Base for the brushes gallery overlay that requests dependency injection from every constructor
 * once the MoveableOverlay superclass is set up, so the subclass fields are filled before
 * construction ends. Injection is skipped in edit mode, where layout tools build the view without
 * the app's components.
 */
package com.dalvavel.concepts.brushes;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvavel.concepts.controls.MoveableOverlay;
import com.dalvavel.concepts.layout.Overlay;

public abstract class Hilt_BrushesGalleryOverlay extends MoveableOverlay {
  private boolean injected = false;

  public Hilt_BrushesGalleryOverlay(Context context, Overlay parent) {
    super(context, parent);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_BrushesGalleryOverlay(Context context, AttributeSet attrs, Overlay parent) {
    super(context, attrs, parent);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_BrushesGalleryOverlay(Context context, AttributeSet attrs, int defStyle,
      Overlay parent) {
    super(context, attrs, defStyle, parent);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public void inject() {
    // The flag turns repeated calls into a no-op, so the overlay is injected at most once.
    if (!injected) {
      injected = true;
      ((BrushesGalleryOverlay_GeneratedInjector) generatedComponent()).injectBrushesGalleryOverlay(((BrushesGalleryOverlay) this));
    }
  }
}
