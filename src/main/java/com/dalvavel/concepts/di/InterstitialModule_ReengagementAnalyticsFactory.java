/*
 * Supplies ReengagementAnalytics on demand: get() fetches an Analytics from the held provider and
 * passes it, with the module, to the static helper. The helper calls the module's
 * reengagementAnalytics and rejects a null result, so callers never receive one. Code that already
 * holds a module and an Analytics can call the static helper directly.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.reengagement.ReengagementAnalytics;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class InterstitialModule_ReengagementAnalyticsFactory implements Provider {
  private final InterstitialModule module;

  private final Provider analyticsProvider;

  private InterstitialModule_ReengagementAnalyticsFactory(InterstitialModule module,
      Provider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReengagementAnalytics get() {
    // The provider field is a raw type, so this cast is the first place a wrongly wired binding
    // fails.
    return reengagementAnalytics(module, (Analytics) analyticsProvider.get());
  }

  public static InterstitialModule_ReengagementAnalyticsFactory create(InterstitialModule module,
      Provider analyticsProvider) {
    return new InterstitialModule_ReengagementAnalyticsFactory(module, analyticsProvider);
  }

  public static ReengagementAnalytics reengagementAnalytics(InterstitialModule instance,
      Analytics analytics) {
    ReengagementAnalytics reengagementAnalytics = instance.reengagementAnalytics(analytics);
    Preconditions.checkNotNull(reengagementAnalytics);
    return reengagementAnalytics;
  }
}
