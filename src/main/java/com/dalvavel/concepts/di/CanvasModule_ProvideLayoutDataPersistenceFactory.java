/*
 * Creates LayoutDataPersistence from two JSON mappers and a CanvasController, delegating to
 * CanvasModule.INSTANCE. One mapper is a JsonMapper stored as defaultGson. The other is a
 * SnakeCaseGson, which the no-input singleton factory in this package can supply. get() resolves
 * all three providers and passes them to the static provideLayoutDataPersistence.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.controls.LayoutDataPersistence;
import com.dalvavel.concepts.core.CanvasController;

import dagger.internal.Provider;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideLayoutDataPersistenceFactory
    implements Provider<LayoutDataPersistence> {
  /**
   * Differs from snakeCaseGsonProvider by type, so the two mappers cannot be swapped without a
   * compile error.
   */
  private final Provider<Gson> defaultGsonProvider;

  private final Provider<SnakeCaseGson> snakeCaseGsonProvider;

  private final Provider<CanvasController> canvasControllerProvider;

  private CanvasModule_ProvideLayoutDataPersistenceFactory(
      Provider<Gson> defaultGsonProvider,
      Provider<SnakeCaseGson> snakeCaseGsonProvider,
      Provider<CanvasController> canvasControllerProvider) {
    this.defaultGsonProvider = defaultGsonProvider;
    this.snakeCaseGsonProvider = snakeCaseGsonProvider;
    this.canvasControllerProvider = canvasControllerProvider;
  }

  public static CanvasModule_ProvideLayoutDataPersistenceFactory create(
      Provider<Gson> defaultGsonProvider,
      Provider<SnakeCaseGson> snakeCaseGsonProvider,
      Provider<CanvasController> canvasControllerProvider) {
    return new CanvasModule_ProvideLayoutDataPersistenceFactory(defaultGsonProvider, snakeCaseGsonProvider, canvasControllerProvider);
  }

  public static LayoutDataPersistence provideLayoutDataPersistence(Gson defaultGson,
      SnakeCaseGson snakeCaseGson, CanvasController canvasController) {
    // The controller is passed along with both mappers, so the persistence object is tied to
    // whichever controller the provider yielded on this call.
    LayoutDataPersistence persistence = CanvasModule.INSTANCE.provideLayoutDataPersistence(defaultGson, snakeCaseGson, canvasController);
    // The checked result is returned as the same reference the module produced.
    Preconditions.checkNotNull(persistence);
    return persistence;
  }

  @Override
  public LayoutDataPersistence get() {
    // Providers are queried in parameter order: the default mapper, the snake-case mapper, then
    // the controller.
    return provideLayoutDataPersistence(defaultGsonProvider.get(), snakeCaseGsonProvider.get(), canvasControllerProvider.get());
  }
}
