/*
 * Creates ReverseTrialAnalytics by passing the Analytics from its provider to the module held
 * since create(). Each get() queries the provider again and returns the module's result after
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideReverseTrialAnalyticsFactory implements Provider {
  private final InterstitialModule module;

  private final Provider analyticsProvider;

  private InterstitialModule_ProvideReverseTrialAnalyticsFactory(InterstitialModule module,
      Provider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static InterstitialModule_ProvideReverseTrialAnalyticsFactory create(
      InterstitialModule module, Provider analyticsProvider) {
    return new InterstitialModule_ProvideReverseTrialAnalyticsFactory(module, analyticsProvider);
  }

  /**
   * The module is taken as a parameter, so this works with any InterstitialModule instance, not
   * only the one held by a factory.
   */
  public static ReverseTrialAnalytics provideReverseTrialAnalytics(InterstitialModule instance,
      Analytics analytics) {
    ReverseTrialAnalytics objectTmp =instance.provideReverseTrialAnalytics(analytics);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public ReverseTrialAnalytics get() {
    // The provider's value is cast to com.dalvavel.concepts.core.Analytics; a provider yielding
    // another type fails here with a ClassCastException instead of at wiring time.
    return provideReverseTrialAnalytics(module, (Analytics) analyticsProvider.get());
  }
}
