/*
 * Fills the three injectable fields of a SubscriptionReminderView (view model, color states and
 * analytics) from Dagger providers that are stored at construction. injectMembers takes one value
 * from each provider and passes it to a static setter that writes the field directly. Those fields
 * must therefore stay visible within this package.
 */
package com.dalvavel.concepts.reminder.view;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.reminder.model.SubscriptionReminderViewModel;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubscriptionReminderView_MembersInjector implements MembersInjector<SubscriptionReminderView> {
  private final Provider<SubscriptionReminderViewModel> viewModelProvider;

  private final Provider<ColorStates> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  public SubscriptionReminderView_MembersInjector(
      Provider<SubscriptionReminderViewModel> viewModelProvider, Provider<ColorStates> colorsProvider,
      Provider<Analytics> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SubscriptionReminderView> create(
      Provider<SubscriptionReminderViewModel> viewModelProvider, Provider<ColorStates> colorsProvider,
      Provider<Analytics> analyticsProvider) {
    return new SubscriptionReminderView_MembersInjector(viewModelProvider, colorsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SubscriptionReminderView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectColors(instance, colorsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModel(SubscriptionReminderView instance,
      SubscriptionReminderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectColors(SubscriptionReminderView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectAnalytics(SubscriptionReminderView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
