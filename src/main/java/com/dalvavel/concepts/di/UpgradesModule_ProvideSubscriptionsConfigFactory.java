/*
 * Exposes the Store's subscriptions config as a provided value: get() resolves the Store from
 * storeProvider, UpgradesModule reads store.subscriptionsConfig(), and the result goes through
 * NullChecks before return. The config is read from the Store again on every get() and is not
 * remembered here.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.store.Store;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class UpgradesModule_ProvideSubscriptionsConfigFactory implements DependencyProvider {

  private final DependencyProvider storeProvider;

  private UpgradesModule_ProvideSubscriptionsConfigFactory(DependencyProvider storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static UpgradesModule_ProvideSubscriptionsConfigFactory create(
      DependencyProvider storeProvider) {
    return new UpgradesModule_ProvideSubscriptionsConfigFactory(storeProvider);
  }

  public static Store.SubscriptionsConfig provideSubscriptionsConfig(Store store) {
    Store.SubscriptionsConfig config = UpgradesModule.INSTANCE.provideSubscriptionsConfig(store);
    NullChecks.checkNotNull(config);
    return config;
  }

  @Override
  public Store.SubscriptionsConfig get() {
    return provideSubscriptionsConfig((Store) storeProvider.get());
  }
}
