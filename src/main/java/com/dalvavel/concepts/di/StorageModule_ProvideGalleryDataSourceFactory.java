/*
 * Builds a GalleryDataSource on request. get pulls a DrawingFileStorage from its provider and
 * hands it to StorageModule.INSTANCE.provideGalleryDataSource through the static helper, so code
 * that already holds a storage instance can call the helper directly and skip the provider.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.GalleryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideGalleryDataSourceFactory implements Factory<GalleryDataSource> {
  private final Provider<DrawingFileStorage> drawingFileStorageProvider;

  public StorageModule_ProvideGalleryDataSourceFactory(
      Provider<DrawingFileStorage> drawingFileStorageProvider) {
    this.drawingFileStorageProvider = drawingFileStorageProvider;
  }

  @Override
  public GalleryDataSource get() {
    // Each call asks the provider again, so whether one storage instance is shared depends on how
    // that provider is scoped.
    return provideGalleryDataSource(drawingFileStorageProvider.get());
  }

  public static StorageModule_ProvideGalleryDataSourceFactory create(
      Provider<DrawingFileStorage> drawingFileStorageProvider) {
    return new StorageModule_ProvideGalleryDataSourceFactory(drawingFileStorageProvider);
  }

  public static GalleryDataSource provideGalleryDataSource(DrawingFileStorage drawingFileStorage) {
    // A null from the module method ends in an exception instead of a null data source.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideGalleryDataSource(drawingFileStorage));
  }
}
