/*
 * Injects a Store by taking a GooglePlayStore from its provider on each get and passing it through
 * StoreModule.INSTANCE.providesStore, which returns that same object typed as Store; checkNotNull
 * stops a null from being handed on.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.GooglePlayStore;
import com.dalvavel.concepts.store.Store;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class StoreModule_ProvidesStoreFactory implements Provider {
  private final Provider googlePlayStoreProvider;

  private StoreModule_ProvidesStoreFactory(Provider googlePlayStoreProvider) {
    this.googlePlayStoreProvider = googlePlayStoreProvider;
  }

  @Override
  public Store get() {
    return providesStore((GooglePlayStore) googlePlayStoreProvider.get());
  }

  public static StoreModule_ProvidesStoreFactory create(
      Provider googlePlayStoreProvider) {
    return new StoreModule_ProvidesStoreFactory(googlePlayStoreProvider);
  }

  public static Store providesStore(GooglePlayStore googlePlayStore) {
    Store store = StoreModule.INSTANCE.providesStore(googlePlayStore);
    Preconditions.checkNotNull(store);
    return store;
  }
}
