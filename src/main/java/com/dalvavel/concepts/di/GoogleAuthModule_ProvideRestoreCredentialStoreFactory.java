/*
 * Supplies the RestoreCredentialStore. get() resolves a Context and passes it to
 * GoogleAuthModule.provideRestoreCredentialStore, then null-checks the store before returning it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.google.restore.RestoreCredentialStore;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleAuthModule_ProvideRestoreCredentialStoreFactory implements Provider {
  private final Provider contextProvider;

  private GoogleAuthModule_ProvideRestoreCredentialStoreFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestoreCredentialStore get() {
    // The Context is the only input; the module fixes the store's remaining constructor arguments,
    // so every store built here is configured identically.
    return provideRestoreCredentialStore((Context) contextProvider.get());
  }

  public static GoogleAuthModule_ProvideRestoreCredentialStoreFactory create(
      Provider contextProvider) {
    return new GoogleAuthModule_ProvideRestoreCredentialStoreFactory(contextProvider);
  }

  public static RestoreCredentialStore provideRestoreCredentialStore(Context context) {
    RestoreCredentialStore store = GoogleAuthModule.INSTANCE.provideRestoreCredentialStore(context);
    Preconditions.checkNotNull(store);
    return store;
  }
}
