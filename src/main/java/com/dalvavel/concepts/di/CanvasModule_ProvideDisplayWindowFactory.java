/*
 * Supplies the AppDisplayWindow, which CanvasModule.INSTANCE builds from a Context. The canvas
 * factory in this package pairs it with an Engine.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppDisplayWindow;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideDisplayWindowFactory
    implements Provider<AppDisplayWindow> {
  private final Provider<Context> contextProvider;

  private CanvasModule_ProvideDisplayWindowFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CanvasModule_ProvideDisplayWindowFactory create(
      Provider<Context> contextProvider) {
    return new CanvasModule_ProvideDisplayWindowFactory(contextProvider);
  }

  /**
   * Usable with an existing Context. The window is null-checked and returned as the same
   * reference.
   */
  public static AppDisplayWindow provideDisplayWindow(Context context) {
    AppDisplayWindow window = CanvasModule.INSTANCE.provideDisplayWindow(context);
    Preconditions.checkNotNull(window);
    return window;
  }

  @Override
  public AppDisplayWindow get() {
    // Looks up the Context again on every call.
    return provideDisplayWindow(contextProvider.get());
  }
}
