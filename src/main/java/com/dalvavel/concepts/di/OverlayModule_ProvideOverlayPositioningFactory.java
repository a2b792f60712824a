/*
 * Supplies OverlayPositioning by resolving an OverlaySizing and passing it to the given
 * OverlayModule instance, which wraps it in a new OverlayPositioning. The positioning therefore
 * depends on whatever sizing the provider returns.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.dialog.OverlaySizing;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class OverlayModule_ProvideOverlayPositioningFactory implements Provider {
  private final OverlayModule module;

  private final Provider overlaySizingProvider;

  private OverlayModule_ProvideOverlayPositioningFactory(OverlayModule module,
      Provider overlaySizingProvider) {
    this.module = module;
    this.overlaySizingProvider = overlaySizingProvider;
  }

  @Override
  public OverlayPositioning get() {
    // Each call yields a new positioning object, because the module constructs one every time.
    return OverlayModule_ProvideOverlayPositioningFactory.provideOverlayPositioning(module, (OverlaySizing) overlaySizingProvider.get());
  }

  public static OverlayModule_ProvideOverlayPositioningFactory create(OverlayModule module,
      Provider overlaySizingProvider) {
    return new OverlayModule_ProvideOverlayPositioningFactory(module, overlaySizingProvider);
  }

  public static OverlayPositioning provideOverlayPositioning(OverlayModule instance,
      OverlaySizing overlaySizing) {
    OverlayPositioning positioning = instance.provideOverlayPositioning(overlaySizing);
    // A null result throws here instead of being returned.
    Preconditions.checkNotNull(positioning);
    return positioning;
  }
}
