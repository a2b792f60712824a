/*
 * Builds an OptionsPositioning from a Context through CanvasFragmentUIModule, with get() fetching
 * a fresh Context from its provider each time and forwarding it to the static method that does the
 * module call and null check.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvideOptionsPositioningFactory
    implements Provider<OptionsPositioning> {
  private final Provider<Context> contextProvider;

  private CanvasFragmentUIModule_ProvideOptionsPositioningFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptionsPositioning get() {
    return provideOptionsPositioning(contextProvider.get());
  }

  /**
   * Only way to construct the factory, since the constructor is private; the provider is stored,
   * not called, so no Context is needed yet.
   */
  public static CanvasFragmentUIModule_ProvideOptionsPositioningFactory create(
      Provider<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvideOptionsPositioningFactory(contextProvider);
  }

  public static OptionsPositioning provideOptionsPositioning(Context context) {
    OptionsPositioning positioning =
        CanvasFragmentUIModule.INSTANCE.provideOptionsPositioning(context);
    Preconditions.checkNotNull(positioning);
    return positioning;
  }
}
