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

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory implements Provider {
  private final Provider clientProvider;

  private final Provider userPreferencesProvider;

  private GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory(
      Provider clientProvider,
      Provider userPreferencesProvider) {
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
      Provider clientProvider,
      Provider userPreferencesProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory(clientProvider, userPreferencesProvider);
  }

  public static GoogleDriveAvailability provideGoogleDriveAvailability(
      GoogleDriveClientProvider clientProvider, UserPreferences userPreferences) {
    // The module builds the object with new, so a non-null value always reaches the check.
    GoogleDriveAvailability googleDriveAvailability = GoogleDriveModule.INSTANCE.provideGoogleDriveAvailability(clientProvider, userPreferences);
    Preconditions.checkNotNull(googleDriveAvailability);
    return googleDriveAvailability;
  }
}
