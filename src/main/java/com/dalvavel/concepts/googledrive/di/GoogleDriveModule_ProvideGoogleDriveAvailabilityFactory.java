/*
 * Supplies a GoogleDriveAvailability built from the Drive client provider and UserPreferences,
 * each taken from its own provider on every get() call. The values go through GoogleDriveModule,
 * which constructs a new availability object. The result then passes NullChecks.checkNotNull
 * before it is returned.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.googledrive.GoogleDriveAvailability;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.prefs.UserPreferences;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory implements DependencyProvider {
  private final DependencyProvider clientProvider;

  private final DependencyProvider userPreferencesProvider;

  private GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory(
      DependencyProvider clientProvider,
      DependencyProvider userPreferencesProvider) {
    this.clientProvider = clientProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public GoogleDriveAvailability get() {
    // Both providers are queried on every call and their results are cast. This class keeps no
    // instance between calls, so each call yields a new object.
    return provideGoogleDriveAvailability((GoogleDriveClientProvider) clientProvider.get(),
        (UserPreferences) userPreferencesProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory create(
      DependencyProvider clientProvider,
      DependencyProvider userPreferencesProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory(clientProvider, userPreferencesProvider);
  }

  public static GoogleDriveAvailability provideGoogleDriveAvailability(
      GoogleDriveClientProvider clientProvider, UserPreferences userPreferences) {
    // The module builds the object with new, so a non-null value always reaches the check.
    GoogleDriveAvailability googleDriveAvailability = GoogleDriveModule.INSTANCE.provideGoogleDriveAvailability(clientProvider, userPreferences);
    NullChecks.checkNotNull(googleDriveAvailability);
    return googleDriveAvailability;
  }
}
