/*
 * Supplies a GoogleDriveClientProvider from an Android Context taken from contextProvider. The
 * other Drive services in this package take this client provider as their input.
 */
package com.dalvavel.concepts.googledrive.di;

import android.content.Context;

import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideGoogleDriveClientProviderFactory implements Provider {
  private final Provider contextProvider;

  private GoogleDriveModule_ProvideGoogleDriveClientProviderFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleDriveClientProvider get() {
    // The Context is fetched and cast on every call, and GoogleDriveModule builds a new client
    // provider each time.
    return provideGoogleDriveClientProvider((Context) contextProvider.get());
  }

  public static GoogleDriveModule_ProvideGoogleDriveClientProviderFactory create(
      Provider contextProvider) {
    return new GoogleDriveModule_ProvideGoogleDriveClientProviderFactory(contextProvider);
  }

  public static GoogleDriveClientProvider provideGoogleDriveClientProvider(Context context) {
    GoogleDriveClientProvider googleDriveClientProvider = GoogleDriveModule.INSTANCE.provideGoogleDriveClientProvider(context);
    // The module always constructs the client provider with new, so this check always receives a
    // non-null object.
    Preconditions.checkNotNull(googleDriveClientProvider);
    return googleDriveClientProvider;
  }
}
