/*
 * Builds a FragmentsViewModel by pulling an Analytics and a ConceptsLinks from two held providers
 * and passing both to ActivityModule.provideFragmentsViewModel. The constructor is private, so
 * instances come only from the static create method. The static provideFragmentsViewModel serves
 * callers that already hold both dependencies.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentsViewModelFactory
    implements Provider {
  private final ActivityModule module;
  private final Provider analyticsProvider;
  private final Provider conceptsLinksProvider;

  private ActivityModule_ProvideFragmentsViewModelFactory(
      ActivityModule module,
      Provider analyticsProvider,
      Provider conceptsLinksProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
  }
  public static ActivityModule_ProvideFragmentsViewModelFactory create(
      ActivityModule module,
      Provider analyticsProvider,
      Provider conceptsLinksProvider) {
    return new ActivityModule_ProvideFragmentsViewModelFactory(
        module,
        analyticsProvider,
        conceptsLinksProvider);
  }

  /**
   * Delegates wholly to the module; the returned model goes through NullChecks.checkNotNull and is
   * handed back as is.
   */
  public static FragmentsViewModel provideFragmentsViewModel(ActivityModule module,
      Analytics analytics, ConceptsLinks conceptsLinks) {
    FragmentsViewModel model = module.provideFragmentsViewModel(analytics, conceptsLinks);
    Preconditions.checkNotNull(model);
    return model;
  }

  /**
   * Each call asks both providers again, analytics first, so whether the model is shared depends
   * on those providers and the module. A cast throws ClassCastException if a provider yields
   * another type.
   */
  @Override
  public FragmentsViewModel get() {
    return provideFragmentsViewModel(
        module,
        (Analytics) analyticsProvider.get(),
        (ConceptsLinks) conceptsLinksProvider.get());
  }
}
