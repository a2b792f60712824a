/*
 * Fills seven fields of OnboardingStoreSubscriptionsFragment from separate DependencyProvider
 * instances. create stores the providers, and injectMembers(Object) casts and delegates to the
 * typed overload. That overload calls get on each provider and hands the value to a static setter
 * in a fixed order: view model, brush packs, upgrades, connectivity, terms listener, analytics,
 * startup. Each static setter writes one field and can be called without an injector instance.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import java.util.List;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class OnboardingStoreSubscriptionsFragment_MembersInjector implements MembersInjector {
  /**
   * Providers are kept, not values: every injectMembers call asks each one again, so whether two
   * fragments share an object is up to the provider.
   */
  private final Provider viewModelProvider;

  private final Provider brushPacksProvider;

  private final Provider upgradesProvider;

  private final Provider connectivityProvider;

  private final Provider termsPrivacyListenerProvider;

  private final Provider analyticsProvider;

  private final Provider startupProvider;

  private OnboardingStoreSubscriptionsFragment_MembersInjector(
      Provider viewModelProvider,
      Provider brushPacksProvider,
      Provider upgradesProvider,
      Provider connectivityProvider,
      Provider termsPrivacyListenerProvider,
      Provider analyticsProvider, Provider startupProvider) {
    this.viewModelProvider = viewModelProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.upgradesProvider = upgradesProvider;
    this.connectivityProvider = connectivityProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.startupProvider = startupProvider;
  }

  /**
   * All seven parameters have the same type, so swapping two still compiles and only shows up as a
   * ClassCastException when injectMembers casts the provided values.
   */
  public static MembersInjector create(
      Provider viewModelProvider,
      Provider brushPacksProvider,
      Provider upgradesProvider,
      Provider connectivityProvider,
      Provider termsPrivacyListenerProvider,
      Provider analyticsProvider, Provider startupProvider) {
    return new OnboardingStoreSubscriptionsFragment_MembersInjector(viewModelProvider, brushPacksProvider, upgradesProvider, connectivityProvider, termsPrivacyListenerProvider, analyticsProvider, startupProvider);
  }

  public void injectMembers(Object instance) {
    // Any other instance type fails this cast with ClassCastException.
    injectMembers((OnboardingStoreSubscriptionsFragment) instance);
  }

  public void injectMembers(OnboardingStoreSubscriptionsFragment instance) {
    // If one of these casts fails, fields set by earlier lines stay set and later ones stay unset.
    injectViewModel(instance, (OnboardingStoreViewModel) viewModelProvider.get());
    // Raw cast to List; element types are not checked at this point.
    injectBrushPacks(instance, (List) brushPacksProvider.get());
    injectUpgrades(instance, (Upgrades) upgradesProvider.get());
    injectConnectivity(instance, (Connectivity) connectivityProvider.get());
    injectTermsPrivacyListener(instance, (TermsPrivacyListener) termsPrivacyListenerProvider.get());
    injectAnalytics(instance, (Analytics) analyticsProvider.get());
    injectStartup(instance, (Startup) startupProvider.get());
  }

  public static void injectViewModel(OnboardingStoreSubscriptionsFragment instance,
      OnboardingStoreViewModel viewModel) {
    // Plain field write with no null check, so a null from the provider is stored as is; the
    // fragment's fields must be reachable from this package.
    instance.viewModel = viewModel;
  }

  public static void injectBrushPacks(OnboardingStoreSubscriptionsFragment instance,
      List<com.dalvavel.concepts.common.model.BrushPack> brushPacks) {
    instance.brushPacks = brushPacks;
  }

  public static void injectUpgrades(OnboardingStoreSubscriptionsFragment instance,
      Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public static void injectConnectivity(OnboardingStoreSubscriptionsFragment instance,
      Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectTermsPrivacyListener(OnboardingStoreSubscriptionsFragment instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  public static void injectAnalytics(OnboardingStoreSubscriptionsFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStartup(OnboardingStoreSubscriptionsFragment instance, Startup startup) {
    instance.startup = startup;
  }
}
