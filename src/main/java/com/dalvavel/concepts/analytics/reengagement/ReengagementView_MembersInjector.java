/*
 * Fills a ReengagementView's viewModel, colors and analytics fields from three providers.
 * injectMembers fetches one value from each provider in that order and assigns it through the
 * static setters for each field. create wraps the constructor.
 */
package com.dalvavel.concepts.analytics.reengagement;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReengagementView_MembersInjector implements MembersInjector<ReengagementView> {
  private final Provider<ReengagementViewModel> viewModelProvider;

  private final Provider<ColorStates> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  public ReengagementView_MembersInjector(Provider<ReengagementViewModel> viewModelProvider,
      Provider<ColorStates> colorsProvider, Provider<Analytics> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReengagementView> create(
      Provider<ReengagementViewModel> viewModelProvider, Provider<ColorStates> colorsProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReengagementView_MembersInjector(viewModelProvider, colorsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ReengagementView instance) {
    // get() is called per injection, so each view gets whatever instance the provider returns,
    // which may or may not be shared with other views.
    injectViewModel(instance, viewModelProvider.get());
    injectColors(instance, colorsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModel(ReengagementView instance,
      ReengagementViewModel viewModel) {
    // This is a plain assignment with no null check, so whatever the provider returned is stored
    // as it is.
    instance.viewModel = viewModel;
  }

  public static void injectColors(ReengagementView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectAnalytics(ReengagementView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
