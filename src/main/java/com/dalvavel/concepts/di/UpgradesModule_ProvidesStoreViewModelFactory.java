/*
 * Supplies StoreViewModel instances: get() resolves eight dependencies from providers captured by
 * create(), casts them and calls providesStoreViewModel. That method delegates to
 * UpgradesModule.INSTANCE and checks the result with NullChecks. The module reads flows out of
 * Upgrades, AccountRepository, Trials and Connectivity, so those objects are used only during
 * construction. Each get() resolves every provider again and builds a new view model; nothing is
 * held between calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Trials;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.store.model.StoreViewModel;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UpgradesModule_ProvidesStoreViewModelFactory implements Provider {

  private final Provider analyticsProvider;

  private final Provider upgradesProvider;

  /**
   * Must produce a Connectivity object; only its connection availability is read, once, at
   * construction.
   */
  private final Provider connectivityProvider;

  private final Provider accountRepositoryProvider;

  /**
   * The repository ends up wrapped in a CouponRedeemFunction rather than passed to the view model
   * directly.
   */
  private final Provider couponRepositoryProvider;

  /**
   * A null Trials from this provider is accepted, because UpgradesModule checks for it and
   * substitutes a fallback remaining-days flow.
   */
  private final Provider trialsProvider;

  /**
   * Feeds the storeSubscriptionSource parameter, so it must produce a StoreSubscriptionSource.
   */
  private final Provider storeSourceProvider;

  private final Provider storeContentConfigurationProvider;

  private UpgradesModule_ProvidesStoreViewModelFactory(Provider analyticsProvider,
      Provider upgradesProvider, Provider connectivityProvider,
      Provider accountRepositoryProvider, Provider couponRepositoryProvider,
      Provider trialsProvider, Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    this.analyticsProvider = analyticsProvider;
    this.upgradesProvider = upgradesProvider;
    this.connectivityProvider = connectivityProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.trialsProvider = trialsProvider;
    this.storeSourceProvider = storeSourceProvider;
    this.storeContentConfigurationProvider = storeContentConfigurationProvider;
  }

  public static UpgradesModule_ProvidesStoreViewModelFactory create(
      Provider analyticsProvider, Provider upgradesProvider,
      Provider connectivityProvider, Provider accountRepositoryProvider,
      Provider couponRepositoryProvider, Provider trialsProvider,
      Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    return new UpgradesModule_ProvidesStoreViewModelFactory(analyticsProvider, upgradesProvider, connectivityProvider, accountRepositoryProvider, couponRepositoryProvider, trialsProvider, storeSourceProvider, storeContentConfigurationProvider);
  }

  public static StoreViewModel providesStoreViewModel(Analytics analytics, Upgrades upgrades,
      Connectivity connectivity, AccountRepository accountRepository,
      CouponRepository couponRepository, Trials trials,
      StoreSubscriptionSource storeSubscriptionSource,
      StoreContentConfiguration storeContentConfiguration) {
    StoreViewModel model = UpgradesModule.INSTANCE.providesStoreViewModel(analytics, upgrades, connectivity, accountRepository, couponRepository, trials, storeSubscriptionSource, storeContentConfiguration);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public StoreViewModel get() {
    // Each provider is cast to the type at the same position in providesStoreViewModel; a provider
    // wired to the wrong slot fails here with ClassCastException.
    return providesStoreViewModel((Analytics) analyticsProvider.get(), (Upgrades) upgradesProvider.get(), (Connectivity) connectivityProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CouponRepository) couponRepositoryProvider.get(), (Trials) trialsProvider.get(), (StoreSubscriptionSource) storeSourceProvider.get(), (StoreContentConfiguration) storeContentConfigurationProvider.get());
  }
}
