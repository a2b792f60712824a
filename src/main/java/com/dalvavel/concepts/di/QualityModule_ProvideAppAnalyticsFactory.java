/*
 * Dagger Factory around QualityModule.provideAppAnalytics. It holds the module instance plus
 * providers for Analytics and UserPreferences, and on each get() it resolves both and asks the
 * module for a new AppAnalytics. Nothing is cached, so whether instances are shared depends on
 * scoping in the container.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppAnalytics over the given Analytics.
 */
public final class QualityModule_ProvideAppAnalyticsFactory implements Factory<AppAnalytics> {
  /**
   * The module instance whose method does the building; it is passed in, not created here.
   */
  private final QualityModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  public QualityModule_ProvideAppAnalyticsFactory(QualityModule module, Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPrefsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public AppAnalytics get() {
    // Providers are resolved in argument order, analytics before preferences.
    return provideAppAnalytics(module, analyticsProvider.get(), userPrefsProvider.get());
  }

  public static QualityModule_ProvideAppAnalyticsFactory create(QualityModule module, Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPrefsProvider) {
    return new QualityModule_ProvideAppAnalyticsFactory(module, analyticsProvider, userPrefsProvider);
  }

  public static AppAnalytics provideAppAnalytics(QualityModule instance, Analytics analytics, UserPreferences userPrefs) {
    // checkNotNull keeps the non-null contract of the provide method.
    return Preconditions.checkNotNull(instance.provideAppAnalytics(analytics, userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
