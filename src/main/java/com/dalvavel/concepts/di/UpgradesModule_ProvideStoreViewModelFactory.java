/*
 * Builds a StoreViewModel for the Dagger graph from four inputs: a coupon repository, upgrades, a
 * list of brush packs and a flow of connection availability. The constructor and create() only
 * store the providers. Each get() reads every provider once, in parameter order, and hands the
 * values to UpgradesModule's single INSTANCE, so the factory keeps no state beyond the providers
 * themselves.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.StoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class UpgradesModule_ProvideStoreViewModelFactory implements Factory<StoreViewModel> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<List<BrushPack>> brushPacksProvider;

  /**
   * The connection state arrives as a stream of availability values rather than a Connectivity
   * object; the NewStoreViewModel factory takes Connectivity itself.
   */
  private final Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider;

  public UpgradesModule_ProvideStoreViewModelFactory(
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<List<BrushPack>> brushPacksProvider,
      Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.upgradesProvider = upgradesProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public StoreViewModel get() {
    // Providers are read anew on every call, so whether two view models share their inputs depends
    // on how those bindings are scoped, not on this class.
    return provideStoreViewModel(couponRepositoryProvider.get(), upgradesProvider.get(), brushPacksProvider.get(), connectivityProvider.get());
  }

  public static UpgradesModule_ProvideStoreViewModelFactory create(
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<List<BrushPack>> brushPacksProvider,
      Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider) {
    return new UpgradesModule_ProvideStoreViewModelFactory(couponRepositoryProvider, upgradesProvider, brushPacksProvider, connectivityProvider);
  }

  public static StoreViewModel provideStoreViewModel(CouponRepository couponRepository,
      Upgrades upgrades, List<BrushPack> brushPacks,
      Flow<Connectivity.ConnectionAvailability> connectivity) {
    // Usable without a factory instance; a null view model from the module method throws a
    // NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(UpgradesModule.INSTANCE.provideStoreViewModel(couponRepository, upgrades, brushPacks, connectivity));
  }
}
