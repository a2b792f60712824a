/*
 * Supplies a DriveScopeResolver from two providers: one for the gallery-enabled flag and one for
 * UserPreferences. get() reads both on every call and passes them through GoogleDriveModule, which
 * builds a new resolver each time.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideDriveScopeResolverFactory implements Provider {
  /**
   * This provider must yield a Boolean, because get() casts its result and then unboxes it to the
   * primitive parameter.
   */
  private final Provider gdriveGalleryEnabledProvider;

  private final Provider userPreferencesProvider;

  private GoogleDriveModule_ProvideDriveScopeResolverFactory(
      Provider gdriveGalleryEnabledProvider,
      Provider userPreferencesProvider) {
    this.gdriveGalleryEnabledProvider = gdriveGalleryEnabledProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public DriveScopeResolver get() {
    // A null from the flag provider throws NullPointerException during unboxing, before the module
    // is reached. The two providers are read left to right.
    return provideDriveScopeResolver((Boolean) gdriveGalleryEnabledProvider.get(),
        (UserPreferences) userPreferencesProvider.get());
  }

  public static GoogleDriveModule_ProvideDriveScopeResolverFactory create(
      Provider gdriveGalleryEnabledProvider,
      Provider userPreferencesProvider) {
    return new GoogleDriveModule_ProvideDriveScopeResolverFactory(gdriveGalleryEnabledProvider, userPreferencesProvider);
  }

  public static DriveScopeResolver provideDriveScopeResolver(boolean gDriveGalleryEnabled,
      UserPreferences userPreferences) {
    DriveScopeResolver driveScopeResolver = GoogleDriveModule.INSTANCE.provideDriveScopeResolver(gDriveGalleryEnabled, userPreferences);
    Preconditions.checkNotNull(driveScopeResolver);
    return driveScopeResolver;
  }
}
