/*
 * Supplies a GoogleAccountWrapper from two providers. get() resolves a Context and
 * UserPreferences, casts them and hands them to GoogleAuthModule.provideGoogleAuth. The wrapper it
 * returns is null-checked.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleAuthModule_ProvideGoogleAuthFactory implements Provider {
  private final Provider contextProvider;

  private final Provider userPrefsProvider;

  private GoogleAuthModule_ProvideGoogleAuthFactory(Provider contextProvider,
      Provider userPrefsProvider) {
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public GoogleAccountWrapper get() {
    // Both providers are resolved on every call, and the module builds a new GoogleAuthManager
    // each time, so each get() returns a distinct wrapper.
    return provideGoogleAuth((Context) contextProvider.get(), (UserPreferences) userPrefsProvider.get());
  }

  public static GoogleAuthModule_ProvideGoogleAuthFactory create(
      Provider contextProvider,
      Provider userPrefsProvider) {
    return new GoogleAuthModule_ProvideGoogleAuthFactory(contextProvider, userPrefsProvider);
  }

  /**
   * Static path for callers that already hold the Context and preferences; it applies the same
   * null check without needing a factory instance.
   */
  public static GoogleAccountWrapper provideGoogleAuth(Context context,
      UserPreferences userPreferences) {
    GoogleAccountWrapper wrapper = GoogleAuthModule.INSTANCE.provideGoogleAuth(context, userPreferences);
    Preconditions.checkNotNull(wrapper);
    return wrapper;
  }
}
