/*
 * Supplies a GoogleDriveDiskSpaceChecker that wraps the GoogleDriveClientProvider taken from its
 * provider. The value goes through GoogleDriveModule and then NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.googledrive.GoogleDriveDiskSpaceChecker;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory implements Provider {
  private final Provider clientProvider;

  private GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory(
      Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GoogleDriveDiskSpaceChecker get() {
    // Reads and casts the client provider on every call. Nothing is cached in this factory, so
    // each call builds a new checker.
    return provideGoogleDriveDiskSpaceChecker((GoogleDriveClientProvider) clientProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory create(
      Provider clientProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory(clientProvider);
  }

  public static GoogleDriveDiskSpaceChecker provideGoogleDriveDiskSpaceChecker(
      GoogleDriveClientProvider clientProvider) {
    // The module passes only clientProvider into the checker's constructor and fixes the remaining
    // arguments, so callers cannot vary them from here.
    GoogleDriveDiskSpaceChecker googleDriveDiskSpaceChecker = GoogleDriveModule.INSTANCE.provideGoogleDriveDiskSpaceChecker(clientProvider);
    Preconditions.checkNotNull(googleDriveDiskSpaceChecker);
    return googleDriveDiskSpaceChecker;
  }
}
