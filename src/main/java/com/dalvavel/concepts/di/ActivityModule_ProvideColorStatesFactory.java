/*
 * Supplies a ColorStates object on demand by fetching a Context from the held context provider and
 * handing it to ActivityModule.provideColorStates. The static create method builds an instance,
 * and the static provideColorStates lets callers that already hold a Context skip the provider.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.view.extensions.ColorStates;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class ActivityModule_ProvideColorStatesFactory
    implements DependencyProvider {
  private final ActivityModule module;
  private final DependencyProvider contextProvider;

  private ActivityModule_ProvideColorStatesFactory(
      ActivityModule module, DependencyProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  public static ActivityModule_ProvideColorStatesFactory create(
      ActivityModule module, DependencyProvider contextProvider) {
    return new ActivityModule_ProvideColorStatesFactory(module, contextProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull before it is returned unchanged.
   */
  public static ColorStates provideColorStates(ActivityModule module, Context context) {
    ColorStates states = module.provideColorStates(context);
    NullChecks.checkNotNull(states);
    return states;
  }

  @Override
  public ColorStates get() {
    return provideColorStates(module, (Context) contextProvider.get());
  }
}
