/*
 * Supplies OverlayLogic by calling provideOverlayLogic on a held OverlayModule with a Context
 * taken from its Provider. The module is fixed at construction, while the Context is fetched again
 * on every get(). A null result from the module throws NullPointerException.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.dialog.OverlayLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverlayModule_ProvideOverlayLogicFactory implements Factory<OverlayLogic> {
  private final OverlayModule module;

  private final Provider<Context> contextProvider;

  public OverlayModule_ProvideOverlayLogicFactory(OverlayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OverlayLogic get() {
    return provideOverlayLogic(module, contextProvider.get());
  }

  public static OverlayModule_ProvideOverlayLogicFactory create(OverlayModule module,
      Provider<Context> contextProvider) {
    return new OverlayModule_ProvideOverlayLogicFactory(module, contextProvider);
  }

  /**
   * The module is passed in because provideOverlayLogic is an instance method, unlike in the
   * factories that use a singleton module.
   */
  public static OverlayLogic provideOverlayLogic(OverlayModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOverlayLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
