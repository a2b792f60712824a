package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;

import unnamed.BitmapTarget;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Provider for the trash DrawingFileSystem. Nothing is cached here: every get() asks each of the
 * six providers again and builds a new file system through StorageModule.
 */
public final class StorageModule_ProvideTrashFileSystemFactory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 trashFileNameMappingProvider;

  private final Provider2 gsonProvider;

  private final Provider2 zipMetadataLoaderProvider;

  private final Provider2 bugsnagStateRecorderProvider;

  private final Provider2 localDiskSpaceCheckerProvider;

  private StorageModule_ProvideTrashFileSystemFactory(Provider2 contextProvider,
      Provider2 trashFileNameMappingProvider, Provider2 gsonProvider,
      Provider2 zipMetadataLoaderProvider, Provider2 bugsnagStateRecorderProvider,
      Provider2 localDiskSpaceCheckerProvider) {
    this.contextProvider = contextProvider;
    this.trashFileNameMappingProvider = trashFileNameMappingProvider;
    this.gsonProvider = gsonProvider;
    this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
  }

  @Override
  public DrawingFileSystem get() {
    // The casts follow the parameter order of provideTrashFileSystem. The field named gsonProvider
    // must yield a BitmapTarget, or the cast throws ClassCastException.
    return provideTrashFileSystem((Context) contextProvider.get(), (TrashFileNameMapping) trashFileNameMappingProvider.get(), (BitmapTarget) gsonProvider.get(), (ZipMetadataLoader) zipMetadataLoaderProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static StorageModule_ProvideTrashFileSystemFactory create(
      Provider2 contextProvider, Provider2 trashFileNameMappingProvider,
      Provider2 gsonProvider, Provider2 zipMetadataLoaderProvider,
      Provider2 bugsnagStateRecorderProvider,
      Provider2 localDiskSpaceCheckerProvider) {
    return new StorageModule_ProvideTrashFileSystemFactory(contextProvider, trashFileNameMappingProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider);
  }

  /**
   * Lets callers build the trash file system directly when they already hold the dependencies,
   * without a factory instance.
   */
  public static DrawingFileSystem provideTrashFileSystem(Context context,
      TrashFileNameMapping trashFileNameMapping, BitmapTarget gson,
      ZipMetadataLoader zipMetadataLoader, BugsnagStateRecorder bugsnagStateRecorder,
      LocalDiskSpaceChecker localDiskSpaceChecker) {
    DrawingFileSystem drawingFileSystem = StorageModule.INSTANCE.provideTrashFileSystem(context, trashFileNameMapping, gson, zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
    // The module result passes through Preconditions.checkNotNull before it is handed out.
    Preconditions.checkNotNull(drawingFileSystem);
    return drawingFileSystem;
  }
}
