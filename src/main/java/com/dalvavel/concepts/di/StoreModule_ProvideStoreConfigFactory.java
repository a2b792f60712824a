/*
 * Produces a StoreContentConfiguration on each get by reading UserPreferences from its provider
 * and delegating to StoreModule.INSTANCE.provideStoreConfig. That method builds a new object and
 * may read preferences each time, so a later call can return a different flag if the saved
 * preference has changed.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.StoreContentConfiguration;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class StoreModule_ProvideStoreConfigFactory implements Provider {
  private final Provider userPreferencesProvider;

  private StoreModule_ProvideStoreConfigFactory(Provider userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StoreContentConfiguration get() {
    return provideStoreConfig((UserPreferences) userPreferencesProvider.get());
  }

  public static StoreModule_ProvideStoreConfigFactory create(
      Provider userPreferencesProvider) {
    return new StoreModule_ProvideStoreConfigFactory(userPreferencesProvider);
  }

  public static StoreContentConfiguration provideStoreConfig(UserPreferences userPreferences) {
    StoreContentConfiguration storeContentConfiguration = StoreModule.INSTANCE.provideStoreConfig(userPreferences);
    // Rejects a null configuration with an exception.
    Preconditions.checkNotNull(storeContentConfiguration);
    return storeContentConfiguration;
  }
}
