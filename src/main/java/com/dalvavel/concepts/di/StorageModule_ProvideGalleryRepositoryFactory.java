/*
 * Supplies a GalleryRepository that StorageModule.INSTANCE builds from a DrawingFileStorage, a
 * ZipMetadataLoader and a UserSupport. Each get() resolves the three providers in that order and
 * passes the results to the static provideGalleryRepository. That method throws
 * NullPointerException if the module returns null. Because Providers are held rather than objects,
 * these inputs are not created until a repository is requested, and nothing is kept between calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.gallery.ZipMetadataLoader;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.GalleryRepository;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideGalleryRepositoryFactory implements Factory<GalleryRepository> {
  private final Provider<DrawingFileStorage> drawingFileStorageProvider;

  private final Provider<ZipMetadataLoader> metadataLoaderProvider;

  private final Provider<UserSupport> userSupportProvider;

  public StorageModule_ProvideGalleryRepositoryFactory(
      Provider<DrawingFileStorage> drawingFileStorageProvider,
      Provider<ZipMetadataLoader> metadataLoaderProvider,
      Provider<UserSupport> userSupportProvider) {
    this.drawingFileStorageProvider = drawingFileStorageProvider;
    this.metadataLoaderProvider = metadataLoaderProvider;
    this.userSupportProvider = userSupportProvider;
  }

  @Override
  public GalleryRepository get() {
    // If drawingFileStorageProvider throws, neither of the other two Providers is called, because
    // arguments are evaluated left to right.
    return provideGalleryRepository(drawingFileStorageProvider.get(), metadataLoaderProvider.get(), userSupportProvider.get());
  }

  public static StorageModule_ProvideGalleryRepositoryFactory create(
      Provider<DrawingFileStorage> drawingFileStorageProvider,
      Provider<ZipMetadataLoader> metadataLoaderProvider,
      Provider<UserSupport> userSupportProvider) {
    return new StorageModule_ProvideGalleryRepositoryFactory(drawingFileStorageProvider, metadataLoaderProvider, userSupportProvider);
  }

  public static GalleryRepository provideGalleryRepository(DrawingFileStorage drawingFileStorage,
      ZipMetadataLoader metadataLoader, UserSupport userSupport) {
    // Only null is rejected here; whether each call yields a fresh or a shared repository depends
    // on the module.
    return Preconditions.checkNotNull(StorageModule.INSTANCE.provideGalleryRepository(drawingFileStorage, metadataLoader, userSupport), "Cannot return null from a non-@Nullable @Provides method");
  }
}
