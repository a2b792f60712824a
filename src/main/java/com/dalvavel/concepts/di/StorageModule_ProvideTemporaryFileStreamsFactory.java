/*
 * Supplies TemporaryFileStreams rooted at the internal files directory path. Each get() builds a
 * new instance from the context provider through StorageModule.INSTANCE.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.filesystem.TemporaryFileStreams;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideTemporaryFileStreamsFactory implements Provider {
  private final Provider contextProvider;

  private StorageModule_ProvideTemporaryFileStreamsFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemporaryFileStreams get() {
    return provideTemporaryFileStreams((Context) contextProvider.get());
  }

  public static StorageModule_ProvideTemporaryFileStreamsFactory create(
      Provider contextProvider) {
    return new StorageModule_ProvideTemporaryFileStreamsFactory(contextProvider);
  }

  public static TemporaryFileStreams provideTemporaryFileStreams(Context context) {
    TemporaryFileStreams streams = StorageModule.INSTANCE.provideTemporaryFileStreams(context);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(streams);
    return streams;
  }
}
