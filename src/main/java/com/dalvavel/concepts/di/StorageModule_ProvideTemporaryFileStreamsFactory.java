package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.filesystem.TemporaryFileStreams;

import unnamed.ProvisionChecks;
import unnamed.Provider2;

/**
 * Supplies TemporaryFileStreams rooted at the app's files dir.
 */
public final class StorageModule_ProvideTemporaryFileStreamsFactory implements Provider2 {
  private final Provider2 contextProvider;

  private StorageModule_ProvideTemporaryFileStreamsFactory(
      Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemporaryFileStreams get() {
    // Builds a new instance on every call. Sharing one needs a scoped provider around this
    // factory.
    return provideTemporaryFileStreams((Context) contextProvider.get());
  }

  public static StorageModule_ProvideTemporaryFileStreamsFactory create(
      Provider2 contextProvider) {
    return new StorageModule_ProvideTemporaryFileStreamsFactory(contextProvider);
  }

  public static TemporaryFileStreams provideTemporaryFileStreams(Context context) {
    TemporaryFileStreams streams = StorageModule.INSTANCE.provideTemporaryFileStreams(context);
    // get() and direct callers both reach this check.
    ProvisionChecks.checkProvided(streams);
    return streams;
  }
}
