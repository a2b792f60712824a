/*
 * Builds an InterstitialViewModel from a held InterstitialModule and an InterstitialRules
 * provider. The module is an instance passed to create() and kept for every get(), not a
 * singleton. Each get() reads the rules provider afresh, calls the module, and returns the result
 * after NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.interstitial.model.InterstitialRules;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideInterstitialViewModelFactory implements Provider {
  /**
   * The module is held directly rather than through a provider, so every get() uses the same
   * module object.
   */
  private final InterstitialModule module;

  private final Provider interstitialRulesProvider;

  private InterstitialModule_ProvideInterstitialViewModelFactory(InterstitialModule module,
      Provider interstitialRulesProvider) {
    this.module = module;
    this.interstitialRulesProvider = interstitialRulesProvider;
  }

  public static InterstitialModule_ProvideInterstitialViewModelFactory create(
      InterstitialModule module, Provider interstitialRulesProvider) {
    return new InterstitialModule_ProvideInterstitialViewModelFactory(module, interstitialRulesProvider);
  }

  public static InterstitialViewModel provideInterstitialViewModel(InterstitialModule instance,
      InterstitialRules interstitialRules) {
    InterstitialViewModel objectTmp =instance.provideInterstitialViewModel(interstitialRules);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public InterstitialViewModel get() {
    // The rules value is cast to InterstitialRules; a provider yielding another type fails here
    // with a ClassCastException.
    return provideInterstitialViewModel(module, (InterstitialRules) interstitialRulesProvider.get());
  }
}
