/*
 * Builds the trash DrawingFileSystem for dependency injection: each get call pulls one value from
 * each of six providers, casts it to the expected type and passes all six to
 * StorageModule.INSTANCE.provideTrashFileSystem. The private constructor leaves the static create
 * method as the way to build the factory. The static provideTrashFileSystem can also be called
 * directly with ready-made arguments. A null result from the module is rejected before it is
 * returned.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;

import com.google.gson.Gson;
import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideTrashFileSystemFactory implements Provider {
  /**
   * The providers are raw types, so get casts each value; a provider that yields the wrong type
   * fails there with ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider trashFileNameMappingProvider;

  private final Provider gsonProvider;

  private final Provider zipMetadataLoaderProvider;

  private final Provider bugsnagStateRecorderProvider;

  private final Provider localDiskSpaceCheckerProvider;

  private StorageModule_ProvideTrashFileSystemFactory(Provider contextProvider,
      Provider trashFileNameMappingProvider, Provider gsonProvider,
      Provider zipMetadataLoaderProvider, Provider bugsnagStateRecorderProvider,
      Provider localDiskSpaceCheckerProvider) {
    this.contextProvider = contextProvider;
    this.trashFileNameMappingProvider = trashFileNameMappingProvider;
    this.gsonProvider = gsonProvider;
    this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
  }

  @Override
  public DrawingFileSystem get() {
    // The providers are read in the order of the module's parameters, and every get call asks each
    // of them again, so whether values are shared depends on the providers given to create.
    return provideTrashFileSystem((Context) contextProvider.get(), (TrashFileNameMapping) trashFileNameMappingProvider.get(), (Gson) gsonProvider.get(), (ZipMetadataLoader) zipMetadataLoaderProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
  }

  public static StorageModule_ProvideTrashFileSystemFactory create(
      Provider contextProvider, Provider trashFileNameMappingProvider,
      Provider gsonProvider, Provider zipMetadataLoaderProvider,
      Provider bugsnagStateRecorderProvider,
      Provider localDiskSpaceCheckerProvider) {
    return new StorageModule_ProvideTrashFileSystemFactory(contextProvider, trashFileNameMappingProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider);
  }

  public static DrawingFileSystem provideTrashFileSystem(Context context,
      TrashFileNameMapping trashFileNameMapping, Gson gson,
      ZipMetadataLoader zipMetadataLoader, BugsnagStateRecorder bugsnagStateRecorder,
      LocalDiskSpaceChecker localDiskSpaceChecker) {
    DrawingFileSystem drawingFileSystem = StorageModule.INSTANCE.provideTrashFileSystem(context, trashFileNameMapping, gson, zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
    // Throws NullPointerException if the module returns null, so callers never receive a null file
    // system.
    Preconditions.checkNotNull(drawingFileSystem);
    return drawingFileSystem;
  }
}
