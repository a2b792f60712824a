/*
 * Supplies a CloudAuthenticator. It takes a GoogleDriveAuthenticator from its provider, passes it
 * unchanged through GoogleDriveModule, and runs the result through NullChecks.checkNotNull before
 * returning it.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.backup.CloudAuthenticator;
import com.dalvavel.concepts.googledrive.GoogleDriveAuthenticator;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideCloudAuthenticatorFactory implements Provider {
  private final Provider googleDriveAuthenticatorProvider;

  private GoogleDriveModule_ProvideCloudAuthenticatorFactory(
      Provider googleDriveAuthenticatorProvider) {
    this.googleDriveAuthenticatorProvider = googleDriveAuthenticatorProvider;
  }

  @Override
  public CloudAuthenticator get() {
    // Each call asks the provider again and casts the result. If the provider returns an object of
    // another type, the call fails here with ClassCastException.
    return provideCloudAuthenticator((GoogleDriveAuthenticator) googleDriveAuthenticatorProvider.get());
  }

  public static GoogleDriveModule_ProvideCloudAuthenticatorFactory create(
      Provider googleDriveAuthenticatorProvider) {
    return new GoogleDriveModule_ProvideCloudAuthenticatorFactory(googleDriveAuthenticatorProvider);
  }

  public static CloudAuthenticator provideCloudAuthenticator(
      GoogleDriveAuthenticator googleDriveAuthenticator) {
    // The module returns its argument unchanged, so a null from the provider reaches the check
    // below.
    CloudAuthenticator cloudAuthenticator = GoogleDriveModule.INSTANCE.provideCloudAuthenticator(googleDriveAuthenticator);
    Preconditions.checkNotNull(cloudAuthenticator);
    return cloudAuthenticator;
  }
}
