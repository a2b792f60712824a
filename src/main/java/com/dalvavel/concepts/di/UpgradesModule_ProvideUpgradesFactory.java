/*
 * Builds Upgrades on demand from six provided dependencies. get() resolves the store, account
 * repository, coupon repository, bytebot, caching and trials providers in that order, casts each,
 * and calls the static provideUpgrades. That method delegates to UpgradesModule.INSTANCE and
 * passes the result through NullChecks. UpgradesModule constructs a new Upgrades per call and
 * nothing is cached here, so every get() produces a separate instance.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Trials;
import com.dalvavel.concepts.store.Upgrades;

import unnamed.DependencyProvider;
import unnamed.NullChecks;
import unnamed.ValueFlow;

public final class UpgradesModule_ProvideUpgradesFactory implements DependencyProvider {

  private final DependencyProvider storeProvider;

  private final DependencyProvider accountRepositoryProvider;

  private final DependencyProvider couponRepositoryProvider;

  /**
   * Must produce a ValueFlow; it is passed to the Upgrades constructor in the fourth position.
   */
  private final DependencyProvider bytebotProvider;

  private final DependencyProvider cachingProvider;

  /**
   * Trials is resolved on each get(), so the trials provider itself decides whether separate
   * Upgrades instances share one Trials.
   */
  private final DependencyProvider trialsProvider;

  private UpgradesModule_ProvideUpgradesFactory(DependencyProvider storeProvider,
      DependencyProvider accountRepositoryProvider, DependencyProvider couponRepositoryProvider,
      DependencyProvider bytebotProvider, DependencyProvider cachingProvider,
      DependencyProvider trialsProvider) {
    this.storeProvider = storeProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.bytebotProvider = bytebotProvider;
    this.cachingProvider = cachingProvider;
    this.trialsProvider = trialsProvider;
  }

  public static UpgradesModule_ProvideUpgradesFactory create(DependencyProvider storeProvider,
      DependencyProvider accountRepositoryProvider, DependencyProvider couponRepositoryProvider,
      DependencyProvider bytebotProvider, DependencyProvider cachingProvider,
      DependencyProvider trialsProvider) {
    return new UpgradesModule_ProvideUpgradesFactory(storeProvider, accountRepositoryProvider, couponRepositoryProvider, bytebotProvider, cachingProvider, trialsProvider);
  }

  public static Upgrades provideUpgrades(Store store, AccountRepository accountRepository,
      CouponRepository couponRepository, ValueFlow bytebot, Caching caching, Trials trials) {
    Upgrades upgrades = UpgradesModule.INSTANCE.provideUpgrades(store, accountRepository, couponRepository, bytebot, caching, trials);
    NullChecks.checkNotNull(upgrades);
    return upgrades;
  }

  @Override
  public Upgrades get() {
    // Provider order must match provideUpgrades' parameters; swapping two providers of different
    // types fails at the cast with ClassCastException, not at compile time.
    return provideUpgrades((Store) storeProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CouponRepository) couponRepositoryProvider.get(), (ValueFlow) bytebotProvider.get(), (Caching) cachingProvider.get(), (Trials) trialsProvider.get());
  }
}
