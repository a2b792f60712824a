/*
 * Supplies an OnboardingStoreViewModel on demand by pulling five dependencies from providers fixed
 * at create() time and handing them to UpgradesModule.INSTANCE.provideOnboardingStoreViewModel.
 * The static method does the module call plus a NullChecks check, so code that already holds the
 * dependencies can use it directly. get() is a thin adapter that resolves each provider in
 * parameter order and casts the results. Nothing is cached, so each get() yields a new view model
 * built from freshly resolved inputs.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UpgradesModule_ProvideOnboardingStoreViewModelFactory implements Provider {

  private final Provider couponRepositoryProvider;

  private final Provider upgradesProvider;

  /**
   * Must yield a List of BrushPack; the raw List cast in get() is unchecked, so a wrong element
   * type only shows up when elements are read.
   */
  private final Provider brushPacksProvider;

  /**
   * Despite the name, this provider must produce an AccountStatusFlow, not a Connectivity object.
   */
  private final Provider connectivityProvider;

  private final Provider storeContentConfigurationProvider;

  private UpgradesModule_ProvideOnboardingStoreViewModelFactory(
      Provider couponRepositoryProvider, Provider upgradesProvider,
      Provider brushPacksProvider, Provider connectivityProvider,
      Provider storeContentConfigurationProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.upgradesProvider = upgradesProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.connectivityProvider = connectivityProvider;
    this.storeContentConfigurationProvider = storeContentConfigurationProvider;
  }

  public static UpgradesModule_ProvideOnboardingStoreViewModelFactory create(
      Provider couponRepositoryProvider, Provider upgradesProvider,
      Provider brushPacksProvider, Provider connectivityProvider,
      Provider storeContentConfigurationProvider) {
    return new UpgradesModule_ProvideOnboardingStoreViewModelFactory(couponRepositoryProvider, upgradesProvider, brushPacksProvider, connectivityProvider, storeContentConfigurationProvider);
  }

  public static OnboardingStoreViewModel provideOnboardingStoreViewModel(
      CouponRepository couponRepository, Upgrades upgrades, List<BrushPack> brushPacks,
      Flow connectivity, StoreContentConfiguration storeContentConfiguration) {
    OnboardingStoreViewModel model = UpgradesModule.INSTANCE.provideOnboardingStoreViewModel(couponRepository, upgrades, brushPacks, connectivity, storeContentConfiguration);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public OnboardingStoreViewModel get() {
    return provideOnboardingStoreViewModel((CouponRepository) couponRepositoryProvider.get(), (Upgrades) upgradesProvider.get(), (List) brushPacksProvider.get(), (Flow) connectivityProvider.get(), (StoreContentConfiguration) storeContentConfigurationProvider.get());
  }
}
