/*
 * Supplies a FrameLayout base whose subclass ExportOverlay gets its dependencies injected while it
 * is being constructed. Every constructor first runs the matching FrameLayout constructor and then
 * calls inject(). inject() lazily builds a ViewComponentManager through componentManager() and
 * hands the cast instance to ExportOverlay_GeneratedInjector.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExportOverlay extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject() so the injector runs at most once per instance, even if a subclass calls
   * inject() again.
   */
  private boolean injected = false;

  Hilt_ExportOverlay(Context context) {
    super(context);
    inject();
  }

  Hilt_ExportOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_ExportOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_ExportOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

  /**
   * The first componentManager() call, and so the first call here, happens inside the constructor,
   * so an override runs before the subclass has finished constructing.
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
      ((ExportOverlay_GeneratedInjector) generatedComponent()).injectExportOverlay(((ExportOverlay) UnsafeCasts.unsafeCast(this)));
    }
  }
}
