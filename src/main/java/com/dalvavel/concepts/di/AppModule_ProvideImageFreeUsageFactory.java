/*
 * Builds ImageFreeUsage from UserPreferences through AppModule.INSTANCE. get() reads the
 * preferences provider each time and passes the result to the static provideImageFreeUsage.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideImageFreeUsageFactory implements Provider {
  private final Provider userPrefsProvider;

  private AppModule_ProvideImageFreeUsageFactory(Provider userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ImageFreeUsage get() {
    // A provider value that is not UserPreferences throws ClassCastException here, before the
    // module is called.
    return provideImageFreeUsage((UserPreferences) userPrefsProvider.get());
  }

  public static AppModule_ProvideImageFreeUsageFactory create(Provider userPrefsProvider) {
    return new AppModule_ProvideImageFreeUsageFactory(userPrefsProvider);
  }

  public static ImageFreeUsage provideImageFreeUsage(UserPreferences userPrefs) {
    ImageFreeUsage usage = AppModule.INSTANCE.provideImageFreeUsage(userPrefs);
    // NullPointerException is thrown if the module returns null.
    Preconditions.checkNotNull(usage);
    return usage;
  }
}
