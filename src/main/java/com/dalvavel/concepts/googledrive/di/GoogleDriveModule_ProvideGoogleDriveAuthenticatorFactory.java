/*
 * Supplies a GoogleDriveAuthenticator from three providers: the account wrapper, the Drive client
 * provider and the scope resolver. get() pulls all three on each call, in that order, and passes
 * them to GoogleDriveModule. The module unwraps the account through getValue() and constructs a
 * new authenticator, which is then run through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GoogleDriveAuthenticator;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory implements Provider {
  private final Provider googleAccountWrapperProvider;

  /**
   * Provider of the GoogleDriveClientProvider, which the module hands to the authenticator
   * unchanged.
   */
  private final Provider clientProvider;

  private final Provider scopeResolverProvider;

  private GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory(
      Provider googleAccountWrapperProvider,
      Provider clientProvider,
      Provider scopeResolverProvider) {
    this.googleAccountWrapperProvider = googleAccountWrapperProvider;
    this.clientProvider = clientProvider;
    this.scopeResolverProvider = scopeResolverProvider;
  }

  @Override
  public GoogleDriveAuthenticator get() {
    // Each provider is read in the order the module's parameters expect, and each result is cast.
    // A provider wired to the wrong slot therefore fails here with ClassCastException.
    return provideGoogleDriveAuthenticator((GoogleAccountWrapper) googleAccountWrapperProvider.get(),
        (GoogleDriveClientProvider) clientProvider.get(), (DriveScopeResolver) scopeResolverProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory create(
      Provider googleAccountWrapperProvider,
      Provider clientProvider,
      Provider scopeResolverProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory(googleAccountWrapperProvider, clientProvider, scopeResolverProvider);
  }

  public static GoogleDriveAuthenticator provideGoogleDriveAuthenticator(
      GoogleAccountWrapper googleAccountWrapper, GoogleDriveClientProvider clientProvider,
      DriveScopeResolver driveScopeResolver) {
    // googleAccountWrapper must not be null, because the module calls getValue() on it before
    // constructing the authenticator.
    GoogleDriveAuthenticator googleDriveAuthenticator = GoogleDriveModule.INSTANCE.provideGoogleDriveAuthenticator(googleAccountWrapper, clientProvider, driveScopeResolver);
    Preconditions.checkNotNull(googleDriveAuthenticator);
    return googleDriveAuthenticator;
  }
}
