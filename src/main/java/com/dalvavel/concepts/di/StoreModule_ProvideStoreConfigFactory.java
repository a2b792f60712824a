package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.StoreContentConfiguration;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Provider for StoreContentConfiguration. Build.MODEL and the saved device flag are read again on
 * every get(), so a changed flag shows up on the next call.
 */
public final class StoreModule_ProvideStoreConfigFactory implements Provider2 {
  private final Provider2 userPreferencesProvider;

  private StoreModule_ProvideStoreConfigFactory(Provider2 userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StoreContentConfiguration get() {
    return provideStoreConfig((UserPreferences) userPreferencesProvider.get());
  }

  public static StoreModule_ProvideStoreConfigFactory create(
      Provider2 userPreferencesProvider) {
    return new StoreModule_ProvideStoreConfigFactory(userPreferencesProvider);
  }

  public static StoreContentConfiguration provideStoreConfig(UserPreferences userPreferences) {
    StoreContentConfiguration storeContentConfiguration = StoreModule.INSTANCE.provideStoreConfig(userPreferences);
    // The module result passes through Preconditions.checkNotNull before it is returned.
    Preconditions.checkNotNull(storeContentConfiguration);
    return storeContentConfiguration;
  }
}
