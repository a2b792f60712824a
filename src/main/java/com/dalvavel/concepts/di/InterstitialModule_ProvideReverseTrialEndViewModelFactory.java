/*
 * Creates a ReverseTrialEndViewModel by handing the StoreSubscriptionSource from its provider to
 * the module given at create(). It returns the module's result after NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideReverseTrialEndViewModelFactory implements Provider {
  /**
   * The module is held for the factory's lifetime, so every get() goes through this same module
   * object.
   */
  private final InterstitialModule module;

  private final Provider storeSourceProvider;

  private InterstitialModule_ProvideReverseTrialEndViewModelFactory(InterstitialModule module,
      Provider storeSourceProvider) {
    this.module = module;
    this.storeSourceProvider = storeSourceProvider;
  }

  public static InterstitialModule_ProvideReverseTrialEndViewModelFactory create(
      InterstitialModule module, Provider storeSourceProvider) {
    return new InterstitialModule_ProvideReverseTrialEndViewModelFactory(module, storeSourceProvider);
  }

  public static ReverseTrialEndViewModel provideReverseTrialEndViewModel(InterstitialModule instance,
      StoreSubscriptionSource storeSource) {
    ReverseTrialEndViewModel objectTmp =instance.provideReverseTrialEndViewModel(storeSource);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public ReverseTrialEndViewModel get() {
    // The store source is fetched anew on each call, so the new view model receives whatever the
    // provider returns at that moment.
    return provideReverseTrialEndViewModel(module, (StoreSubscriptionSource) storeSourceProvider.get());
  }
}
