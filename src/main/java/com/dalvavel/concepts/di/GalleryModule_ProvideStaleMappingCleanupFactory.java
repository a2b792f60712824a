/*
 * Builds the StaleMappingCleanup from five providers: the local public DrawingFileSystem,
 * GalleryIdMapper, ContentGrouping, GalleryBackupDb and BugsnagStateRecorder. get() resolves each
 * provider, casts it and passes the values in that order to the static provideStaleMappingCleanup.
 * That method delegates to GalleryModule and null-checks the result. The cleanup it produces is
 * one of the inputs the repository factory takes.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.gallery.GalleryIdMapper;
import com.dalvavel.concepts.gallery.StaleMappingCleanup;
import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.storage.db.GalleryBackupDb;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideStaleMappingCleanupFactory implements Provider {
  /**
   * Only the local public file system is used; unlike the repository factory, no private, Drive or
   * trash file system reaches the cleanup.
   */
  private final Provider localPublicFileSystemProvider;

  private final Provider galleryIdMapperProvider;

  private final Provider contentGroupingProvider;

  /**
   * The backup database is the one dependency here that the repository factory does not also take.
   */
  private final Provider backupDbProvider;

  private final Provider bugsnagStateRecorderProvider;

  private GalleryModule_ProvideStaleMappingCleanupFactory(
      Provider localPublicFileSystemProvider,
      Provider galleryIdMapperProvider,
      Provider contentGroupingProvider,
      Provider backupDbProvider,
      Provider bugsnagStateRecorderProvider) {
    this.localPublicFileSystemProvider = localPublicFileSystemProvider;
    this.galleryIdMapperProvider = galleryIdMapperProvider;
    this.contentGroupingProvider = contentGroupingProvider;
    this.backupDbProvider = backupDbProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
  }

  @Override
  public StaleMappingCleanup get() {
    // Each cast fails fast with ClassCastException if a provider is wired to the wrong type,
    // before GalleryModule is reached.
    return provideStaleMappingCleanup((DrawingFileSystem) localPublicFileSystemProvider.get(), (GalleryIdMapper) galleryIdMapperProvider.get(), (ContentGrouping) contentGroupingProvider.get(), (GalleryBackupDb) backupDbProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get());
  }

  public static GalleryModule_ProvideStaleMappingCleanupFactory create(
      Provider localPublicFileSystemProvider,
      Provider galleryIdMapperProvider,
      Provider contentGroupingProvider,
      Provider backupDbProvider,
      Provider bugsnagStateRecorderProvider) {
    return new GalleryModule_ProvideStaleMappingCleanupFactory(localPublicFileSystemProvider, galleryIdMapperProvider, contentGroupingProvider, backupDbProvider, bugsnagStateRecorderProvider);
  }

  /**
   * Argument order mirrors the fields and create(); every parameter has a distinct type, so the
   * compiler catches a swapped pair.
   */
  public static StaleMappingCleanup provideStaleMappingCleanup(DrawingFileSystem localPublicFileSystem,
      GalleryIdMapper galleryIdMapper, ContentGrouping contentGrouping, GalleryBackupDb backupDb,
      BugsnagStateRecorder bugsnagStateRecorder) {
    StaleMappingCleanup cleanup = GalleryModule.INSTANCE.provideStaleMappingCleanup(localPublicFileSystem, galleryIdMapper, contentGrouping, backupDb, bugsnagStateRecorder);
    Preconditions.checkNotNull(cleanup);
    return cleanup;
  }
}
