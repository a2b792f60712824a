/*
 * Supplies the GalleryDeveloperElement by resolving an Engine and calling provideDeveloperElement
 * on a passed-in OverlayModule, which takes the developer element from the engine's gallery
 * elements. The module object is stored next to the provider because OverlayModule's provide
 * methods are instance methods.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class OverlayModule_ProvideDeveloperElementFactory implements Provider {
  private final OverlayModule module;

  private final Provider engineProvider;

  private OverlayModule_ProvideDeveloperElementFactory(OverlayModule module,
      Provider engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public GalleryDeveloperElement get() {
    // Each call resolves the engine again and asks it for the element.
    return OverlayModule_ProvideDeveloperElementFactory.provideDeveloperElement(module, (Engine) engineProvider.get());
  }

  public static OverlayModule_ProvideDeveloperElementFactory create(OverlayModule module,
      Provider engineProvider) {
    return new OverlayModule_ProvideDeveloperElementFactory(module, engineProvider);
  }

  public static GalleryDeveloperElement provideDeveloperElement(OverlayModule instance,
      Engine engine) {
    GalleryDeveloperElement element = instance.provideDeveloperElement(engine);
    // A null element throws here.
    Preconditions.checkNotNull(element);
    return element;
  }
}
