/*
 * Builds a ReengagementViewModel from the module given at create() and four providers: store
 * subscription source, reengagement analytics, newsletter view model and user preferences. Each
 * get() asks all four again and casts their values. It passes them with the module to the static
 * provideReengagementViewModel, which calls the module and returns its result after
 * NullChecks.checkNotNull. Nothing is cached between calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementAnalytics;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideReengagementViewModelFactory implements Provider {
  private final InterstitialModule module;

  private final Provider storeSourceProvider;

  private final Provider analyticsProvider;

  /**
   * Must supply a NewsletterSignUpViewModel; the cast in get() turns any other value into a
   * ClassCastException.
   */
  private final Provider newsletterProvider;

  private final Provider userPreferencesProvider;

  private InterstitialModule_ProvideReengagementViewModelFactory(InterstitialModule module,
      Provider storeSourceProvider, Provider analyticsProvider,
      Provider newsletterProvider, Provider userPreferencesProvider) {
    this.module = module;
    this.storeSourceProvider = storeSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.newsletterProvider = newsletterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * The four providers share one declared type, so their order here must stay storeSource,
   * analytics, newsletter, userPreferences; a swap compiles but fails in get().
   */
  public static InterstitialModule_ProvideReengagementViewModelFactory create(
      InterstitialModule module, Provider storeSourceProvider,
      Provider analyticsProvider, Provider newsletterProvider,
      Provider userPreferencesProvider) {
    return new InterstitialModule_ProvideReengagementViewModelFactory(module, storeSourceProvider, analyticsProvider, newsletterProvider, userPreferencesProvider);
  }

  public static ReengagementViewModel provideReengagementViewModel(InterstitialModule instance,
      StoreSubscriptionSource storeSource, ReengagementAnalytics analytics,
      NewsletterSignUpViewModel newsletterViewModel, UserPreferences userPreferences) {
    ReengagementViewModel objectTmp =instance.provideReengagementViewModel(storeSource, analytics, newsletterViewModel, userPreferences);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public ReengagementViewModel get() {
    // Arguments run left to right, so storeSourceProvider is queried first; if it throws, the
    // later providers are not called.
    return provideReengagementViewModel(module, (StoreSubscriptionSource) storeSourceProvider.get(), (ReengagementAnalytics) analyticsProvider.get(), (NewsletterSignUpViewModel) newsletterProvider.get(), (UserPreferences) userPreferencesProvider.get());
  }
}
