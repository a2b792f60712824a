/*
 * Produces a NewsletterSignUpViewModel by feeding the AccountStatusFlow from its provider to the
 * module given at create(). Each get() queries the provider again and checks the result with
 * NullChecks.checkNotNull before returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideNewsletterViewModelFactory implements Provider {
  private final InterstitialModule module;

  private final Provider accountStatusFlowProvider;

  private InterstitialModule_ProvideNewsletterViewModelFactory(InterstitialModule module,
      Provider accountStatusFlowProvider) {
    this.module = module;
    this.accountStatusFlowProvider = accountStatusFlowProvider;
  }

  public static InterstitialModule_ProvideNewsletterViewModelFactory create(
      InterstitialModule module, Provider accountStatusFlowProvider) {
    return new InterstitialModule_ProvideNewsletterViewModelFactory(module, accountStatusFlowProvider);
  }

  /**
   * Takes the module explicitly, so it can be called with a module and a flow already in hand; the
   * flow is passed on unchanged.
   */
  public static NewsletterSignUpViewModel provideNewsletterViewModel(InterstitialModule instance,
      Flow accountStatusFlow) {
    NewsletterSignUpViewModel objectTmp =instance.provideNewsletterViewModel(accountStatusFlow);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public NewsletterSignUpViewModel get() {
    // The flow is cast to AccountStatusFlow, so a provider returning another type fails here
    // rather than when create() is called.
    return provideNewsletterViewModel(module, (Flow) accountStatusFlowProvider.get());
  }
}
