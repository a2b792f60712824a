package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.ZipMetadataLoader;

import unnamed.BitmapTarget;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Provider for ZipMetadataLoader. Each get() builds a new loader from whatever gsonProvider
 * currently returns, and that value must be a BitmapTarget.
 */
public final class StorageModule_ProvideZipMetadataLoaderFactory implements Provider2 {
  private final Provider2 gsonProvider;

  private StorageModule_ProvideZipMetadataLoaderFactory(Provider2 gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ZipMetadataLoader get() {
    return provideZipMetadataLoader((BitmapTarget) gsonProvider.get());
  }

  public static StorageModule_ProvideZipMetadataLoaderFactory create(
      Provider2 gsonProvider) {
    return new StorageModule_ProvideZipMetadataLoaderFactory(gsonProvider);
  }

  public static ZipMetadataLoader provideZipMetadataLoader(BitmapTarget gson) {
    ZipMetadataLoader zipMetadataLoader = StorageModule.INSTANCE.provideZipMetadataLoader(gson);
    // Checked like the results of the other factories.
    Preconditions.checkNotNull(zipMetadataLoader);
    return zipMetadataLoader;
  }
}
