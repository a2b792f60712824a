/*
 * Supplies a FileModifiedVersionGenerator that StorageModule.INSTANCE builds from a
 * ZipMetadataLoader and a GalleryRepository. get() passes both to the static
 * provideFileModifiedVersionGenerator, which throws NullPointerException if the module returns
 * null. StorageModule_ProvideGalleryRepositoryFactory also takes a ZipMetadataLoader. If it backs
 * galleryRepoProvider, one get() here resolves a loader twice unless that Provider shares one.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.backup.FileModifiedVersionGenerator;
import com.dalvavel.concepts.gallery.ZipMetadataLoader;
import com.dalvavel.concepts.storage.GalleryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideFileModifiedVersionGeneratorFactory implements Factory<FileModifiedVersionGenerator> {
  private final Provider<ZipMetadataLoader> metadataLoaderProvider;

  private final Provider<GalleryRepository> galleryRepoProvider;

  public StorageModule_ProvideFileModifiedVersionGeneratorFactory(
      Provider<ZipMetadataLoader> metadataLoaderProvider,
      Provider<GalleryRepository> galleryRepoProvider) {
    this.metadataLoaderProvider = metadataLoaderProvider;
    this.galleryRepoProvider = galleryRepoProvider;
  }

  @Override
  public FileModifiedVersionGenerator get() {
    // The loader is resolved before the repository, following Java's left-to-right argument order.
    return provideFileModifiedVersionGenerator(metadataLoaderProvider.get(), galleryRepoProvider.get());
  }

  public static StorageModule_ProvideFileModifiedVersionGeneratorFactory create(
      Provider<ZipMetadataLoader> metadataLoaderProvider,
      Provider<GalleryRepository> galleryRepoProvider) {
    return new StorageModule_ProvideFileModifiedVersionGeneratorFactory(metadataLoaderProvider, galleryRepoProvider);
  }

  public static FileModifiedVersionGenerator provideFileModifiedVersionGenerator(
      ZipMetadataLoader metadataLoader, GalleryRepository galleryRepo) {
    return Preconditions.checkNotNull(StorageModule.INSTANCE.provideFileModifiedVersionGenerator(metadataLoader, galleryRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
