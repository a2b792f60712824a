/*
 * Supplies Caching objects for injection. Each get call asks the held UserPreferences provider for
 * a value and passes it to AppModule.INSTANCE.provideCaching, and a null from that method throws
 * instead of being handed on.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Caching;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCachingFactory implements Factory<Caching> {
  /**
   * Read on every get call, so whether each Caching sees the same UserPreferences depends on this
   * provider, not on the factory.
   */
  private final Provider<UserPreferences> userPrefsProvider;

  private AppModule_ProvideCachingFactory(Provider<UserPreferences> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public Caching get() {
    return provideCaching(userPrefsProvider.get());
  }

  public static AppModule_ProvideCachingFactory create(
      Provider<UserPreferences> userPrefsProvider) {
    return new AppModule_ProvideCachingFactory(userPrefsProvider);
  }

  /**
   * Static, so code that already holds a UserPreferences can build a Caching without a factory
   * instance; nothing is memoized here.
   */
  public static Caching provideCaching(UserPreferences userPrefs) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCaching(userPrefs));
  }
}
