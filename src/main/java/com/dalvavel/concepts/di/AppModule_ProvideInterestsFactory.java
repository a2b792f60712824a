/*
 * Builds UserInterests by passing a UserPreferences to AppModule.INSTANCE and rejecting a null
 * result. The preferences come from an injected Provider on every get(), so that Provider decides
 * whether the same object is reused.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.model.UserInterests;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInterestsFactory implements Factory<UserInterests> {
  private final Provider<UserPreferences> userPrefsProvider;

  public AppModule_ProvideInterestsFactory(Provider<UserPreferences> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserInterests get() {
    return provideInterests(userPrefsProvider.get());
  }

  public static AppModule_ProvideInterestsFactory create(
      Provider<UserPreferences> userPrefsProvider) {
    return new AppModule_ProvideInterestsFactory(userPrefsProvider);
  }

  public static UserInterests provideInterests(UserPreferences userPrefs) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideInterests(userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
