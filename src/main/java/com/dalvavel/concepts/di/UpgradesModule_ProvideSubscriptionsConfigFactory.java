/*
 * Exposes the Store's subscriptions config as a provided value: get() resolves the Store from
 * storeProvider, UpgradesModule reads store.subscriptionsConfig(), and the result goes through
 * NullChecks before return. The config is read from the Store again on every get() and is not
 * remembered here.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.store.Store;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UpgradesModule_ProvideSubscriptionsConfigFactory implements Provider {

  private final Provider storeProvider;

  private UpgradesModule_ProvideSubscriptionsConfigFactory(Provider storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static UpgradesModule_ProvideSubscriptionsConfigFactory create(
      Provider storeProvider) {
    return new UpgradesModule_ProvideSubscriptionsConfigFactory(storeProvider);
  }

  public static Store.SubscriptionsConfig provideSubscriptionsConfig(Store store) {
    Store.SubscriptionsConfig config = UpgradesModule.INSTANCE.provideSubscriptionsConfig(store);
    Preconditions.checkNotNull(config);
    return config;
  }

  @Override
  public Store.SubscriptionsConfig get() {
    return provideSubscriptionsConfig((Store) storeProvider.get());
  }
}
