/*
 * Builds the public on-device drawing file system, rooted in a Documents subfolder of shared
 * external storage, from five dependencies pulled from providers. Every get() resolves all five in
 * parameter order, casts them from raw providers and delegates to StorageModule.INSTANCE. Each
 * call therefore yields a new file system with its own indexer. The static
 * provideLocalPublicFileSystem does the same delegation for callers that already hold the
 * dependencies.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideLocalPublicFileSystemFactory implements Provider {
  /**
   * These are raw provider fields, so a wrongly bound type only shows up as a ClassCastException
   * inside get().
   */
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider zipMetadataLoaderProvider;

  private final Provider bugsnagStateRecorderProvider;

  private final Provider localDiskSpaceCheckerProvider;

  private StorageModule_ProvideLocalPublicFileSystemFactory(
      Provider contextProvider, Provider gsonProvider,
      Provider zipMetadataLoaderProvider,
      Provider bugsnagStateRecorderProvider,
      Provider localDiskSpaceCheckerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.zipMetadataLoaderProvider = zipMetadataLoaderProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.localDiskSpaceCheckerProvider = localDiskSpaceCheckerProvider;
  }

  @Override
  public DrawingFileSystem get() {
    // The context is resolved first; the module uses it only for the display name, because the
    // root path comes from external storage.
    return provideLocalPublicFileSystem((Context) contextProvider.get(), (Gson) gsonProvider.get(),
        (ZipMetadataLoader) zipMetadataLoaderProvider.get(),
        (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(),
        (LocalDiskSpaceChecker) localDiskSpaceCheckerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way in. The providers are stored, not
   * resolved, so nothing is built until get() runs.
   */
  public static StorageModule_ProvideLocalPublicFileSystemFactory create(
      Provider contextProvider, Provider gsonProvider,
      Provider zipMetadataLoaderProvider,
      Provider bugsnagStateRecorderProvider,
      Provider localDiskSpaceCheckerProvider) {
    return new StorageModule_ProvideLocalPublicFileSystemFactory(contextProvider, gsonProvider, zipMetadataLoaderProvider, bugsnagStateRecorderProvider, localDiskSpaceCheckerProvider
        );
  }

  public static DrawingFileSystem provideLocalPublicFileSystem(Context context, Gson gson,
      ZipMetadataLoader zipMetadataLoader, BugsnagStateRecorder bugsnagStateRecorder,
      LocalDiskSpaceChecker localDiskSpaceChecker) {
    DrawingFileSystem system = StorageModule.INSTANCE.provideLocalPublicFileSystem(context, gson,
        zipMetadataLoader, bugsnagStateRecorder, localDiskSpaceChecker);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(system);
    return system;
  }
}
