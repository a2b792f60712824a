/*
 * Supplies a DriveScopeResolver from two providers: one for the gallery-enabled flag and one for
 * UserPreferences. get() reads both on every call and passes them through GoogleDriveModule, which
 * builds a new resolver each time.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.prefs.UserPreferences;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class GoogleDriveModule_ProvideDriveScopeResolverFactory implements DependencyProvider {
  /**
   * This provider must yield a Boolean, because get() casts its result and then unboxes it to the
   * primitive parameter.
   */
  private final DependencyProvider gdriveGalleryEnabledProvider;

  private final DependencyProvider userPreferencesProvider;

  private GoogleDriveModule_ProvideDriveScopeResolverFactory(
      DependencyProvider gdriveGalleryEnabledProvider,
      DependencyProvider userPreferencesProvider) {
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
      DependencyProvider gdriveGalleryEnabledProvider,
      DependencyProvider userPreferencesProvider) {
    return new GoogleDriveModule_ProvideDriveScopeResolverFactory(gdriveGalleryEnabledProvider, userPreferencesProvider);
  }

  public static DriveScopeResolver provideDriveScopeResolver(boolean gDriveGalleryEnabled,
      UserPreferences userPreferences) {
    DriveScopeResolver driveScopeResolver = GoogleDriveModule.INSTANCE.provideDriveScopeResolver(gDriveGalleryEnabled, userPreferences);
    NullChecks.checkNotNull(driveScopeResolver);
    return driveScopeResolver;
  }
}
