/*
 * Derives CanvasElements from a Canvas by passing it to CanvasModule.INSTANCE. The Canvas is
 * fetched from a provider at get() time.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.ui.CanvasElements;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideCanvasElementsFactory implements Provider<CanvasElements> {
  private final Provider<Canvas> canvasProvider;

  /**
   * Holds the provider rather than a Canvas, so the Canvas is resolved each time get() runs.
   */
  private CanvasModule_ProvideCanvasElementsFactory(Provider<Canvas> canvasProvider) {
    this.canvasProvider = canvasProvider;
  }

  public static CanvasModule_ProvideCanvasElementsFactory create(
      Provider<Canvas> canvasProvider) {
    return new CanvasModule_ProvideCanvasElementsFactory(canvasProvider);
  }

  public static CanvasElements provideCanvasElements(Canvas canvas) {
    CanvasElements elements = CanvasModule.INSTANCE.provideCanvasElements(canvas);
    // The same object the module returned is handed back after this check.
    Preconditions.checkNotNull(elements);
    return elements;
  }

  @Override
  public CanvasElements get() {
    return provideCanvasElements(canvasProvider.get());
  }
}
