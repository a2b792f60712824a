/*
 * Sets a ReengagementViewModel's analytics field from a provider in one of two ways. injectMembers
 * fetches a value on every call. The static injectAnalytics is called directly by
 * ReengagementViewModel_Factory.
 */
package com.dalvavel.concepts.analytics.reengagement;

import com.dalvavel.concepts.core.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReengagementViewModel_MembersInjector implements MembersInjector<ReengagementViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public ReengagementViewModel_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReengagementViewModel> create(
      Provider<Analytics> analyticsProvider) {
    return new ReengagementViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ReengagementViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ReengagementViewModel instance, Analytics analytics) {
    // This writes the field directly, so the field cannot be private.
    instance.analytics = analytics;
  }
}
