/*
 * Builds an Upgrades by pulling a Store, an AccountRepository, a Bytebot state flow, a UserSupport
 * and a Caching from their providers and passing them to the AppModule singleton. Callers can
 * either hold a factory made by create or call the static provideUpgrades with ready instances. On
 * both paths, a null result from the module fails in checkNotNullFromProvides.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppModule_ProvideUpgradesFactory implements Factory<Upgrades> {
  private final Provider<Store> storeProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Provides the MutableStateFlow object itself, so Upgrades receives the flow rather than its
   * current value.
   */
  private final Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<Caching> cachingProvider;

  public AppModule_ProvideUpgradesFactory(Provider<Store> storeProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotProvider,
      Provider<UserSupport> userSupportProvider, Provider<Caching> cachingProvider) {
    this.storeProvider = storeProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.bytebotProvider = bytebotProvider;
    this.userSupportProvider = userSupportProvider;
    this.cachingProvider = cachingProvider;
  }

  @Override
  public Upgrades get() {
    // Each dependency is requested on every get, in constructor order; whether instances repeat
    // depends on how those providers are scoped.
    return provideUpgrades(storeProvider.get(), accountRepositoryProvider.get(), bytebotProvider.get(), userSupportProvider.get(), cachingProvider.get());
  }

  public static AppModule_ProvideUpgradesFactory create(Provider<Store> storeProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotProvider,
      Provider<UserSupport> userSupportProvider, Provider<Caching> cachingProvider) {
    return new AppModule_ProvideUpgradesFactory(storeProvider, accountRepositoryProvider, bytebotProvider, userSupportProvider, cachingProvider);
  }

  public static Upgrades provideUpgrades(Store store, AccountRepository accountRepository,
      MutableStateFlow<Bytebot.BytebotState> bytebot, UserSupport userSupport, Caching caching) {
    // The module is reached through its INSTANCE field, so this factory holds no module reference.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpgrades(store, accountRepository, bytebot, userSupport, caching));
  }
}
