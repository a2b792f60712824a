/*
 * Creates a Canvas by combining an Engine with an AppDisplayWindow through CanvasModule.INSTANCE.
 * Because this class is a DependencyProvider of Canvas, it can serve as the input of the
 * controller and elements factories in this package.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppDisplayWindow;
import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.Engine;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideCanvasFactory implements Provider<Canvas> {
  private final Provider<Engine> engineProvider;

  private final Provider<AppDisplayWindow> displayWindowProvider;

  /**
   * The two providers have different types, so passing them in the wrong order fails to compile
   * instead of wiring them silently to the wrong roles.
   */
  private CanvasModule_ProvideCanvasFactory(Provider<Engine> engineProvider,
      Provider<AppDisplayWindow> displayWindowProvider) {
    this.engineProvider = engineProvider;
    this.displayWindowProvider = displayWindowProvider;
  }

  public static CanvasModule_ProvideCanvasFactory create(Provider<Engine> engineProvider,
      Provider<AppDisplayWindow> displayWindowProvider) {
    return new CanvasModule_ProvideCanvasFactory(engineProvider, displayWindowProvider);
  }

  public static Canvas provideCanvas(Engine engine, AppDisplayWindow displayWindow) {
    Canvas canvas = CanvasModule.INSTANCE.provideCanvas(engine, displayWindow);
    // The module's canvas is returned as the same reference once checkNotNull has seen it.
    Preconditions.checkNotNull(canvas);
    return canvas;
  }

  @Override
  public Canvas get() {
    // The engine provider is queried before the display window provider, following Java's
    // left-to-right argument evaluation.
    return provideCanvas(engineProvider.get(), displayWindowProvider.get());
  }
}
