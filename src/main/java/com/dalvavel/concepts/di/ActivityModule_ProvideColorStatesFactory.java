/*
 * Supplies a ColorStates object on demand by fetching a Context from the held context provider and
 * handing it to ActivityModule.provideColorStates. The static create method builds an instance,
 * and the static provideColorStates lets callers that already hold a Context skip the provider.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideColorStatesFactory
    implements Provider {
  private final ActivityModule module;
  private final Provider contextProvider;

  private ActivityModule_ProvideColorStatesFactory(
      ActivityModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  public static ActivityModule_ProvideColorStatesFactory create(
      ActivityModule module, Provider contextProvider) {
    return new ActivityModule_ProvideColorStatesFactory(module, contextProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull before it is returned unchanged.
   */
  public static ColorStates provideColorStates(ActivityModule module, Context context) {
    ColorStates states = module.provideColorStates(context);
    Preconditions.checkNotNull(states);
    return states;
  }

  @Override
  public ColorStates get() {
    return provideColorStates(module, (Context) contextProvider.get());
  }
}
