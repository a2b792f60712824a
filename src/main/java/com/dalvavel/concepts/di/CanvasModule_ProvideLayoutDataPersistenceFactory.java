/*
 * Creates LayoutDataPersistence from two JSON mappers and a CanvasController, delegating to
 * CanvasModule.INSTANCE. One mapper is a JsonMapper stored as defaultGson. The other is a
 * SnakeCaseGson, which the no-input singleton factory in this package can supply. get() resolves
 * all three providers and passes them to the static provideLayoutDataPersistence.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.controls.LayoutDataPersistence;
import com.dalvavel.concepts.core.CanvasController;

import unnamed.DependencyProvider;
import unnamed.JsonMapper;
import unnamed.NullChecks;

public final class CanvasModule_ProvideLayoutDataPersistenceFactory
    implements DependencyProvider<LayoutDataPersistence> {
  /**
   * Differs from snakeCaseGsonProvider by type, so the two mappers cannot be swapped without a
   * compile error.
   */
  private final DependencyProvider<JsonMapper> defaultGsonProvider;

  private final DependencyProvider<SnakeCaseGson> snakeCaseGsonProvider;

  private final DependencyProvider<CanvasController> canvasControllerProvider;

  private CanvasModule_ProvideLayoutDataPersistenceFactory(
      DependencyProvider<JsonMapper> defaultGsonProvider,
      DependencyProvider<SnakeCaseGson> snakeCaseGsonProvider,
      DependencyProvider<CanvasController> canvasControllerProvider) {
    this.defaultGsonProvider = defaultGsonProvider;
    this.snakeCaseGsonProvider = snakeCaseGsonProvider;
    this.canvasControllerProvider = canvasControllerProvider;
  }

  public static CanvasModule_ProvideLayoutDataPersistenceFactory create(
      DependencyProvider<JsonMapper> defaultGsonProvider,
      DependencyProvider<SnakeCaseGson> snakeCaseGsonProvider,
      DependencyProvider<CanvasController> canvasControllerProvider) {
    return new CanvasModule_ProvideLayoutDataPersistenceFactory(defaultGsonProvider, snakeCaseGsonProvider, canvasControllerProvider);
  }

  public static LayoutDataPersistence provideLayoutDataPersistence(JsonMapper defaultGson,
      SnakeCaseGson snakeCaseGson, CanvasController canvasController) {
    // The controller is passed along with both mappers, so the persistence object is tied to
    // whichever controller the provider yielded on this call.
    LayoutDataPersistence persistence = CanvasModule.INSTANCE.provideLayoutDataPersistence(defaultGson, snakeCaseGson, canvasController);
    // The checked result is returned as the same reference the module produced.
    NullChecks.checkNotNull(persistence);
    return persistence;
  }

  @Override
  public LayoutDataPersistence get() {
    // Providers are queried in parameter order: the default mapper, the snake-case mapper, then
    // the controller.
    return provideLayoutDataPersistence(defaultGsonProvider.get(), snakeCaseGsonProvider.get(), canvasControllerProvider.get());
  }
}
