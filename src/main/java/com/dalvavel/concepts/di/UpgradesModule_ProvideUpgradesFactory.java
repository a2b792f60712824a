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

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.StateFlow;

public final class UpgradesModule_ProvideUpgradesFactory implements Provider {

  private final Provider storeProvider;

  private final Provider accountRepositoryProvider;

  private final Provider couponRepositoryProvider;

  /**
   * Must produce a ValueFlow; it is passed to the Upgrades constructor in the fourth position.
   */
  private final Provider bytebotProvider;

  private final Provider cachingProvider;

  /**
   * Trials is resolved on each get(), so the trials provider itself decides whether separate
   * Upgrades instances share one Trials.
   */
  private final Provider trialsProvider;

  private UpgradesModule_ProvideUpgradesFactory(Provider storeProvider,
      Provider accountRepositoryProvider, Provider couponRepositoryProvider,
      Provider bytebotProvider, Provider cachingProvider,
      Provider trialsProvider) {
    this.storeProvider = storeProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.bytebotProvider = bytebotProvider;
    this.cachingProvider = cachingProvider;
    this.trialsProvider = trialsProvider;
  }

  public static UpgradesModule_ProvideUpgradesFactory create(Provider storeProvider,
      Provider accountRepositoryProvider, Provider couponRepositoryProvider,
      Provider bytebotProvider, Provider cachingProvider,
      Provider trialsProvider) {
    return new UpgradesModule_ProvideUpgradesFactory(storeProvider, accountRepositoryProvider, couponRepositoryProvider, bytebotProvider, cachingProvider, trialsProvider);
  }

  public static Upgrades provideUpgrades(Store store, AccountRepository accountRepository,
      CouponRepository couponRepository, StateFlow bytebot, Caching caching, Trials trials) {
    Upgrades upgrades = UpgradesModule.INSTANCE.provideUpgrades(store, accountRepository, couponRepository, bytebot, caching, trials);
    Preconditions.checkNotNull(upgrades);
    return upgrades;
  }

  @Override
  public Upgrades get() {
    // Provider order must match provideUpgrades' parameters; swapping two providers of different
    // types fails at the cast with ClassCastException, not at compile time.
    return provideUpgrades((Store) storeProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (CouponRepository) couponRepositoryProvider.get(), (StateFlow) bytebotProvider.get(), (Caching) cachingProvider.get(), (Trials) trialsProvider.get());
  }
}
