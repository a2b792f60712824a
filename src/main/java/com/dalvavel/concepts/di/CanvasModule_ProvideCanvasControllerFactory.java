/*
 * Turns a Canvas from one provider into a CanvasController through CanvasModule.INSTANCE, passing
 * the module's result through a null check before returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.CanvasController;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideCanvasControllerFactory
    implements Provider<CanvasController> {
  private final Provider<Canvas> canvasProvider;

  private CanvasModule_ProvideCanvasControllerFactory(Provider<Canvas> canvasProvider) {
    this.canvasProvider = canvasProvider;
  }

  public static CanvasModule_ProvideCanvasControllerFactory create(
      Provider<Canvas> canvasProvider) {
    return new CanvasModule_ProvideCanvasControllerFactory(canvasProvider);
  }

  /**
   * Takes a ready Canvas, so it works without a provider. The module's return value goes through
   * NullChecks.checkNotNull and comes back unchanged.
   */
  public static CanvasController provideCanvasController(Canvas canvas) {
    CanvasController controller = CanvasModule.INSTANCE.provideCanvasController(canvas);
    Preconditions.checkNotNull(controller);
    return controller;
  }

  @Override
  public CanvasController get() {
    // Queries the canvas provider on every call. Nothing is cached here.
    return provideCanvasController(canvasProvider.get());
  }
}
