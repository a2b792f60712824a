package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.model.RootFolder;

import unnamed.BitmapTarget;
import unnamed.ProvisionChecks;
import unnamed.Provider2;

/**
 * Builds a DrawingFileStorage from four providers. Instances come only from create.
 */
public final class StorageModule_ProvideDrawingFileStorageFactory implements Provider2 {
  /**
   * The fields are raw Provider2, so the compiler cannot check their order. A swapped pair
   * compiles and only fails with ClassCastException in get().
   */
  private final Provider2 contextProvider;

  private final Provider2 rootFolderProvider;

  private final Provider2 gsonProvider;

  private final Provider2 metadataLoaderProvider;

  private StorageModule_ProvideDrawingFileStorageFactory(
      Provider2 contextProvider,
      Provider2 rootFolderProvider, Provider2 gsonProvider,
      Provider2 metadataLoaderProvider) {
    this.contextProvider = contextProvider;
    this.rootFolderProvider = rootFolderProvider;
    this.gsonProvider = gsonProvider;
    this.metadataLoaderProvider = metadataLoaderProvider;
  }

  @Override
  public DrawingFileStorage get() {
    // Every call builds a new storage and calls setPathMaker again on the loader it receives.
    return provideDrawingFileStorage((Context) contextProvider.get(), (RootFolder) rootFolderProvider.get(),
        (BitmapTarget) gsonProvider.get(), (ZipMetadataLoader) metadataLoaderProvider.get());
  }

  public static StorageModule_ProvideDrawingFileStorageFactory create(
      Provider2 contextProvider,
      Provider2 rootFolderProvider, Provider2 gsonProvider,
      Provider2 metadataLoaderProvider) {
    return new StorageModule_ProvideDrawingFileStorageFactory(contextProvider, rootFolderProvider, gsonProvider, metadataLoaderProvider
        );
  }

  public static DrawingFileStorage provideDrawingFileStorage(Context context,
      RootFolder rootFolder, BitmapTarget gson, ZipMetadataLoader metadataLoader) {
    DrawingFileStorage storage = StorageModule.INSTANCE.provideDrawingFileStorage(context, rootFolder, gson,
        metadataLoader);
    // get() and direct callers both go through this static method, so checkProvided covers both
    // paths.
    ProvisionChecks.checkProvided(storage);
    return storage;
  }
}
