/*
 * Builds ReengagementViewModel instances. get() creates one with the no-argument constructor, then
 * sets its analytics field from the provider through
 * ReengagementViewModel_MembersInjector.injectAnalytics.
 */
package com.dalvavel.concepts.analytics.reengagement;

import com.dalvavel.concepts.core.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReengagementViewModel_Factory implements Factory<ReengagementViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ReengagementViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReengagementViewModel get() {
    ReengagementViewModel instance = newInstance();
    ReengagementViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static ReengagementViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new ReengagementViewModel_Factory(analyticsProvider);
  }

  /**
   * Creates the object without injecting it, so analytics stays unset until injectAnalytics runs.
   */
  public static ReengagementViewModel newInstance() {
    return new ReengagementViewModel();
  }
}
