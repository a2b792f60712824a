/*
 * Supplies a Versioning built from UserPreferences. get() resolves the preferences from the stored
 * provider, and the static method passes them to AppModule.INSTANCE.provideVersioning and then
 * runs the result through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVersioningFactory implements Provider {
  private final Provider userPrefsProvider;

  private AppModule_ProvideVersioningFactory(Provider userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public static AppModule_ProvideVersioningFactory create(Provider userPrefsProvider) {
    return new AppModule_ProvideVersioningFactory(userPrefsProvider);
  }

  public static Versioning provideVersioning(UserPreferences userPrefs) {
    Versioning versioning = AppModule.INSTANCE.provideVersioning(userPrefs);
    Preconditions.checkNotNull(versioning);
    return versioning;
  }

  @Override
  public Versioning get() {
    // Nothing is cached. Each call asks the preferences provider again and casts its result, so a
    // provider of the wrong type fails here with a ClassCastException.
    return provideVersioning((UserPreferences) userPrefsProvider.get());
  }
}
