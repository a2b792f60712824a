/*
 * Builds a ReverseTrialStartViewModel from the module passed to create() plus an AccountStatusFlow
 * provider and a ReverseTrial provider. Each get() queries both and casts their values. It calls
 * the module through the static provideReverseTrialStartViewModel and returns the result after
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideReverseTrialStartViewModelFactory implements Provider {
  private final InterstitialModule module;

  private final Provider accountStatusFlowProvider;

  private final Provider reverseTrialProvider;

  /**
   * Both providers share one declared type, so the account-status provider must come before the
   * reverse-trial one; swapping them compiles but makes the casts in get() fail.
   */
  private InterstitialModule_ProvideReverseTrialStartViewModelFactory(InterstitialModule module,
      Provider accountStatusFlowProvider, Provider reverseTrialProvider) {
    this.module = module;
    this.accountStatusFlowProvider = accountStatusFlowProvider;
    this.reverseTrialProvider = reverseTrialProvider;
  }

  public static InterstitialModule_ProvideReverseTrialStartViewModelFactory create(
      InterstitialModule module, Provider accountStatusFlowProvider,
      Provider reverseTrialProvider) {
    return new InterstitialModule_ProvideReverseTrialStartViewModelFactory(module, accountStatusFlowProvider, reverseTrialProvider);
  }

  public static ReverseTrialStartViewModel provideReverseTrialStartViewModel(
      InterstitialModule instance, Flow accountStatusFlow, ReverseTrial reverseTrial) {
    ReverseTrialStartViewModel objectTmp =instance.provideReverseTrialStartViewModel(accountStatusFlow, reverseTrial);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public ReverseTrialStartViewModel get() {
    // The flow provider is queried before the reverse trial provider, matching the module's
    // argument order.
    return provideReverseTrialStartViewModel(module, (Flow) accountStatusFlowProvider.get(), (ReverseTrial) reverseTrialProvider.get());
  }
}
