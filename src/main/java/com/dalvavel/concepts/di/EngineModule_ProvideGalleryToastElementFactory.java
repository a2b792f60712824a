/*
 * Supplies the gallery toast element taken from an Engine. get() pulls the engine from its
 * provider and passes it to the static method, which asks EngineModule and null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.GalleryToastElement;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class EngineModule_ProvideGalleryToastElementFactory implements Provider {
  private final Provider engineProvider;

  private EngineModule_ProvideGalleryToastElementFactory(Provider engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public GalleryToastElement get() {
    return provideGalleryToastElement((Engine) engineProvider.get());
  }

  public static EngineModule_ProvideGalleryToastElementFactory create(
      Provider engineProvider) {
    return new EngineModule_ProvideGalleryToastElementFactory(engineProvider);
  }

  /**
   * The element comes from engine.getGalleryElements(), so it belongs to whichever engine the
   * provider returns rather than being created here.
   */
  public static GalleryToastElement provideGalleryToastElement(Engine engine) {
    GalleryToastElement element = EngineModule.INSTANCE.provideGalleryToastElement(engine);
    Preconditions.checkNotNull(element);
    return element;
  }
}
