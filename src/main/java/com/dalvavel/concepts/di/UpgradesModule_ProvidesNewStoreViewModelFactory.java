/*
 * Supplies NewStoreViewModel to the Dagger graph from six inputs: an Android Context, analytics,
 * upgrades, connectivity, the account repository and the coupon repository. The constructor and
 * create() only store the providers. Each get() resolves all six and passes them by position to
 * UpgradesModule's providesNewStoreViewModel, whose result is checked for null before it is
 * returned.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.NewStoreViewModel;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpgradesModule_ProvidesNewStoreViewModelFactory implements Factory<NewStoreViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Upgrades> upgradesProvider;

  /**
   * Unlike the StoreViewModel factory, this takes the Connectivity object itself, not a flow of
   * its availability.
   */
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  public UpgradesModule_ProvidesNewStoreViewModelFactory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<Upgrades> upgradesProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.upgradesProvider = upgradesProvider;
    this.connectivityProvider = connectivityProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public NewStoreViewModel get() {
    // Each provider is asked once per call, in the order of the module method's parameters;
    // nothing is cached here, so every call invokes the module method again.
    return providesNewStoreViewModel(contextProvider.get(), analyticsProvider.get(), upgradesProvider.get(), connectivityProvider.get(), accountRepositoryProvider.get(), couponRepositoryProvider.get());
  }

  public static UpgradesModule_ProvidesNewStoreViewModelFactory create(
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<Upgrades> upgradesProvider, Provider<Connectivity> connectivityProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new UpgradesModule_ProvidesNewStoreViewModelFactory(contextProvider, analyticsProvider, upgradesProvider, connectivityProvider, accountRepositoryProvider, couponRepositoryProvider);
  }

  public static NewStoreViewModel providesNewStoreViewModel(Context context,
      Analytics analytics, Upgrades upgrades, Connectivity connectivity,
      AccountRepository accountRepository, CouponRepository couponRepository) {
    // Static entry point that needs no factory instance; a null view model from the module throws
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UpgradesModule.INSTANCE.providesNewStoreViewModel(context, analytics, upgrades, connectivity, accountRepository, couponRepository));
  }
}
