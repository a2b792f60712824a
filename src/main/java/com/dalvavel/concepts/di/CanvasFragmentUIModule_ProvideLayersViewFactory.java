/*
 * Supplies a LayersView by passing a Context, pulled from the injected provider on every get()
 * call, to CanvasFragmentUIModule; nothing is cached, so each get() reaches the module again.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.layers.view.LayersView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvideLayersViewFactory
    implements Provider<LayersView> {
  private final Provider<Context> contextProvider;

  private CanvasFragmentUIModule_ProvideLayersViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LayersView get() {
    return provideLayersView(contextProvider.get());
  }

  public static CanvasFragmentUIModule_ProvideLayersViewFactory create(
      Provider<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvideLayersViewFactory(contextProvider);
  }

  /**
   * Usable without a factory instance; a null from the module throws at the check rather than
   * reaching callers.
   */
  public static LayersView provideLayersView(Context context) {
    LayersView view = CanvasFragmentUIModule.INSTANCE.provideLayersView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
