package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;

import unnamed.BitmapTarget;
import unnamed.ProvisionChecks;
import unnamed.Provider2;

/**
 * Supplies the file system for private on-device projects in the files dir's "/projects" folder.
 */
public final class StorageModule_ProvideLocalPrivateFileSystemFactory implements Provider2 {
  /**
   * All five fields are raw Provider2. The order in create, the constructor and get() must match,
   * because a mismatch compiles and only fails as ClassCastException in get().
   */
  private final Provider2 contextProvider;

  private final Provider2 gsonProvider;

  private final Provider2 zipMetadataLoaderProvider;

  private final Provider2 bugsnagStateRecorderProvider;

  private final Provider2 localDiskSpaceCheckerProvider;

  private StorageModule_ProvideLocalPrivateFileSystemFactory(
      Provider2 contextProvider, Provider2 gsonProvider,
      Provider2 zipMetadataLoaderProvider,
      Provider2 bugsnagStateRecorderProvider,
      Provider2 localDiskSpaceCheckerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
  }

  @Override
  public DrawingFileSystem get() {
    // Each call builds a new DrawingFileSystem with its own LocalFileIndexer. Callers that need
    // one shared instance need a scoped provider around this factory.
    return provideLocalPrivateFileSystem((Context) contextProvider.get(), (BitmapTarget) gsonProvider.get(),
        (ZipMetadataLoader) zipMetadataLoaderProvider.get(),
        (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(),
        (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
  }

  public static StorageModule_ProvideLocalPrivateFileSystemFactory create(
      Provider2 contextProvider, Provider2 gsonProvider,
      Provider2 zipMetadataLoaderProvider,
      Provider2 bugsnagStateRecorderProvider,
      Provider2 localDiskSpaceCheckerProvider) {
    return new StorageModule_ProvideLocalPrivateFileSystemFactory(contextProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider
        );
  }

  public static DrawingFileSystem provideLocalPrivateFileSystem(Context context,
      BitmapTarget gson, ZipMetadataLoader zipMetadataLoader,
      BugsnagStateRecorder bugsnagStateRecorder,
      LocalDiskSpaceChecker localDiskSpaceChecker) {
    DrawingFileSystem system = StorageModule.INSTANCE.provideLocalPrivateFileSystem(context, gson,
        zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
    // get() and direct callers share this path, so both results pass checkProvided.
    ProvisionChecks.checkProvided(system);
    return system;
  }
}
