/*
 * Fills four fields of PurchaseReminderView, namely viewModel, colors, analytics and
 * storeSubscriptionSource, each from its own DependencyProvider given to create. injectMembers
 * asks every provider for a value on each call and assigns it through a public static setter.
 * Other code can use the same setters to set one field alone. The Object overload casts first, so
 * passing any other type throws ClassCastException.
 */
package com.dalvavel.concepts.reminder.view;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseReminderView_MembersInjector implements MembersInjector {
  private final Provider viewModelProvider;

  private final Provider colorsProvider;

  private final Provider analyticsProvider;

  private final Provider storeSubscriptionSourceProvider;

  // Private so that instances come only from create, which takes the providers in the same order
  // in which the fields are later filled.
  private PurchaseReminderView_MembersInjector(Provider viewModelProvider,
      Provider colorsProvider, Provider analyticsProvider,
      Provider storeSubscriptionSourceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeSubscriptionSourceProvider = storeSubscriptionSourceProvider;
  }

  public static MembersInjector create(Provider viewModelProvider,
      Provider colorsProvider, Provider analyticsProvider,
      Provider storeSubscriptionSourceProvider) {
    return new PurchaseReminderView_MembersInjector(viewModelProvider, colorsProvider, analyticsProvider, storeSubscriptionSourceProvider);
  }

  public static void injectAnalytics(PurchaseReminderView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectColors(PurchaseReminderView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectStoreSubscriptionSource(PurchaseReminderView instance,
      StoreSubscriptionSource storeSubscriptionSource) {
    instance.storeSubscriptionSource = storeSubscriptionSource;
  }

  public static void injectViewModel(PurchaseReminderView instance,
      PurchaseReminderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((PurchaseReminderView) instance);
  }

  // Fields are filled as viewModel, colors, analytics, then storeSubscriptionSource. If a provider
  // throws, the fields already assigned keep their new values and the rest stay unset.
  public void injectMembers(PurchaseReminderView instance) {
    injectViewModel(instance, (PurchaseReminderViewModel) this.viewModelProvider.get());
    injectColors(instance, (ColorStates) this.colorsProvider.get());
    injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
    injectStoreSubscriptionSource(instance, (StoreSubscriptionSource) this.storeSubscriptionSourceProvider.get());
  }
}
