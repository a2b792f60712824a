/*
 * Dagger Factory for UsageAnalytics. get() resolves the context, preferences, user rating and
 * analytics; the module then reads the install date from the package manager and wraps analytics
 * in a callback before building a new UsageAnalytics. Because the date lookup happens inside the
 * module call, each get() queries the package manager again.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.analytics.UsageAnalytics;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UsageAnalytics posting through the given Analytics.
 */
public final class QualityModule_ProvideUsageAnalyticsFactory implements Factory<UsageAnalytics> {
  private final QualityModule module;

  /**
   * In the module, the context is used only to look up the install date.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<UserRating> userRatingProvider;

  /**
   * Events that UsageAnalytics logs reach this Analytics through the module's callback.
   */
  private final Provider<Analytics> analyticsProvider;

  public QualityModule_ProvideUsageAnalyticsFactory(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider, Provider<UserRating> userRatingProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.userRatingProvider = userRatingProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UsageAnalytics get() {
    // All four providers are resolved in argument order before the module runs.
    return provideUsageAnalytics(module, contextProvider.get(), userPrefsProvider.get(), userRatingProvider.get(), analyticsProvider.get());
  }

  public static QualityModule_ProvideUsageAnalyticsFactory create(QualityModule module, Provider<Context> contextProvider, Provider<UserPreferences> userPrefsProvider, Provider<UserRating> userRatingProvider, Provider<Analytics> analyticsProvider) {
    return new QualityModule_ProvideUsageAnalyticsFactory(module, contextProvider, userPrefsProvider, userRatingProvider, analyticsProvider);
  }

  public static UsageAnalytics provideUsageAnalytics(QualityModule instance, Context context, UserPreferences userPrefs, UserRating userRating, Analytics analytics) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUsageAnalytics(context, userPrefs, userRating, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
