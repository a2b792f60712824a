/*
 * Supplies a StoreFragment with six dependencies through Dagger's MembersInjector contract: a
 * StoreViewModel, a StoreActivityViewModel, a Connectivity, a list of BrushPack, an Upgrades and a
 * ShowTermsPrivacy. The constructor or create keeps one provider per field. Each injectMembers
 * call asks every provider once and hands each value to a static setter, which assigns the
 * fragment's field directly, so those fields must be reachable from this package. The static
 * setters can also be called alone to set a single field.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.privacy.ShowTermsPrivacy;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.StoreViewModel;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StoreViewModel> viewModelProvider;

  private final Provider<StoreActivityViewModel> storeActivityViewModelProvider;

  private final Provider<Connectivity> connectivityProvider;

  /**
   * The provider yields the whole list as one value, and injectBrushPacks stores that list
   * reference as is, without copying it.
   */
  private final Provider<List<BrushPack>> brushPacksProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<ShowTermsPrivacy> termsPrivacyListenerProvider;

  /**
   * Providers are stored without null checks, so a null provider fails only later, with a
   * NullPointerException inside injectMembers.
   */
  public StoreFragment_MembersInjector(Provider<StoreViewModel> viewModelProvider,
      Provider<StoreActivityViewModel> storeActivityViewModelProvider,
      Provider<Connectivity> connectivityProvider, Provider<List<BrushPack>> brushPacksProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeActivityViewModelProvider = storeActivityViewModelProvider;
    this.connectivityProvider = connectivityProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.upgradesProvider = upgradesProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<StoreViewModel> viewModelProvider,
      Provider<StoreActivityViewModel> storeActivityViewModelProvider,
      Provider<Connectivity> connectivityProvider, Provider<List<BrushPack>> brushPacksProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider) {
    return new StoreFragment_MembersInjector(viewModelProvider, storeActivityViewModelProvider, connectivityProvider, brushPacksProvider, upgradesProvider, termsPrivacyListenerProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // Fields are filled in this fixed order. If a provider throws partway through, the fields
    // before it are already set and the rest keep their prior values.
    injectViewModel(instance, viewModelProvider.get());
    injectStoreActivityViewModel(instance, storeActivityViewModelProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectBrushPacks(instance, brushPacksProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
  }

  public static void injectViewModel(StoreFragment instance, StoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStoreActivityViewModel(StoreFragment instance,
      StoreActivityViewModel storeActivityViewModel) {
    instance.storeActivityViewModel = storeActivityViewModel;
  }

  public static void injectConnectivity(StoreFragment instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectBrushPacks(StoreFragment instance, List<BrushPack> brushPacks) {
    instance.brushPacks = brushPacks;
  }

  public static void injectUpgrades(StoreFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  /**
   * The ShowTermsPrivacy value is stored in the field named termsPrivacyListener.
   */
  public static void injectTermsPrivacyListener(StoreFragment instance,
      ShowTermsPrivacy termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }
}
