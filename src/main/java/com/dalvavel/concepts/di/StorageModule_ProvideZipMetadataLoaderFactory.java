/*
 * Supplies a ZipMetadataLoader by taking a Gson from the given provider on each get and passing it
 * to StorageModule.INSTANCE.provideZipMetadataLoader.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.ZipMetadataLoader;

import com.google.gson.Gson;
import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideZipMetadataLoaderFactory implements Provider {
  private final Provider gsonProvider;

  private StorageModule_ProvideZipMetadataLoaderFactory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ZipMetadataLoader get() {
    return provideZipMetadataLoader((Gson) gsonProvider.get());
  }

  public static StorageModule_ProvideZipMetadataLoaderFactory create(
      Provider gsonProvider) {
    return new StorageModule_ProvideZipMetadataLoaderFactory(gsonProvider);
  }

  public static ZipMetadataLoader provideZipMetadataLoader(Gson gson) {
    ZipMetadataLoader zipMetadataLoader = StorageModule.INSTANCE.provideZipMetadataLoader(gson);
    // A null loader from the module stops here with an exception instead of reaching the class
    // being injected.
    Preconditions.checkNotNull(zipMetadataLoader);
    return zipMetadataLoader;
  }
}
