/*
 * Supplies OverlaySizing by resolving a Context and having the stored OverlayModule read the
 * header, margin, overlay and PDF picker dimensions from it. create() wraps the module and the
 * provider, and get() delegates to the static provideOverlaySizing.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.dialog.OverlaySizing;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class OverlayModule_ProvideOverlaySizingFactory implements Provider {
  private final OverlayModule module;

  private final Provider contextProvider;

  private OverlayModule_ProvideOverlaySizingFactory(OverlayModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverlaySizing get() {
    // Sizes are read from resources again on each call, so they follow the Context's current
    // configuration.
    return OverlayModule_ProvideOverlaySizingFactory.provideOverlaySizing(module, (Context) contextProvider.get());
  }

  public static OverlayModule_ProvideOverlaySizingFactory create(OverlayModule module,
      Provider contextProvider) {
    return new OverlayModule_ProvideOverlaySizingFactory(module, contextProvider);
  }

  public static OverlaySizing provideOverlaySizing(OverlayModule instance,
      Context context) {
    OverlaySizing sizing = instance.provideOverlaySizing(context);
    // A null sizing throws here.
    Preconditions.checkNotNull(sizing);
    return sizing;
  }
}
