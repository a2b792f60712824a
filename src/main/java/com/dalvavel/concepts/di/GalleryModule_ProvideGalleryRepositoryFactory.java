/*
 * Builds the GalleryRepository from fourteen dependencies, each held as its own provider. Four
 * providers yield DrawingFileSystem instances for local private, local public, Google Drive and
 * trash storage. The rest supply id mapping, grouping, a thumbnail cache, trash name mapping, a
 * preference, default names, state recording, a date string, a Drive flag and stale-mapping
 * cleanup. get() resolves every provider, casts each result and forwards them in one fixed order
 * to the static provideGalleryRepository. That method delegates to GalleryModule and null-checks
 * the repository. The constructor and create() take the providers in that same order.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.gallery.GalleryDefaultNames;
import com.dalvavel.concepts.gallery.GalleryIdMapper;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.StaleMappingCleanup;
import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;
import com.dalvavel.concepts.storage.model.GalleryId;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideGalleryRepositoryFactory implements Provider {
  /**
   * The four file-system providers are all cast to DrawingFileSystem, so only their position tells
   * them apart; swapping two of them in create() still compiles and routes one storage role to
   * another backend.
   */
  private final Provider localPrivateFileSystemProvider;

  private final Provider localPublicFileSystemProvider;

  private final Provider googleDriveFileSystemProvider;

  private final Provider trashFileSystemProvider;

  private final Provider galleryIdMapperProvider;

  private final Provider contentGroupingProvider;

  /**
   * Resolved as a raw InstanceCache and passed where an InstanceCache of GalleryId to
   * CachedThumbnail is declared; generic types are erased, so a mismatch would only surface when
   * entries are read.
   */
  private final Provider thumbnailCacheProvider;

  private final Provider trashFileNameMappingProvider;

  /**
   * Must yield a UserPreferencesValue holding an Integer, matching the minDiskRequired parameter
   * of provideGalleryRepository.
   */
  private final Provider minDiskRequiredProvider;

  private final Provider defaultNamesProvider;

  private final Provider bugsnagStateRecorderProvider;

  /**
   * Cast to String and passed through unchanged; this class does no date parsing.
   */
  private final Provider trashAutoDeleteMinDateProvider;

  /**
   * The Boolean from this provider is auto-unboxed into the boolean parameter, so a null here
   * throws NullPointerException inside get().
   */
  private final Provider gdriveGalleryEnabledProvider;

  /**
   * The cleanup object is built by its own factory in this package from overlapping dependency
   * types: the local public file system, id mapper, grouping and state recorder.
   */
  private final Provider staleMappingCleanupProvider;

  private GalleryModule_ProvideGalleryRepositoryFactory(
      Provider localPrivateFileSystemProvider,
      Provider localPublicFileSystemProvider,
      Provider googleDriveFileSystemProvider,
      Provider trashFileSystemProvider,
      Provider galleryIdMapperProvider,
      Provider contentGroupingProvider,
      Provider thumbnailCacheProvider,
      Provider trashFileNameMappingProvider,
      Provider minDiskRequiredProvider,
      Provider defaultNamesProvider,
      Provider bugsnagStateRecorderProvider,
      Provider trashAutoDeleteMinDateProvider,
      Provider gdriveGalleryEnabledProvider,
      Provider staleMappingCleanupProvider) {
    this.localPrivateFileSystemProvider = localPrivateFileSystemProvider;
    this.localPublicFileSystemProvider = localPublicFileSystemProvider;
    this.googleDriveFileSystemProvider = googleDriveFileSystemProvider;
    this.trashFileSystemProvider = trashFileSystemProvider;
    this.galleryIdMapperProvider = galleryIdMapperProvider;
    this.contentGroupingProvider = contentGroupingProvider;
    this.thumbnailCacheProvider = thumbnailCacheProvider;
    this.trashFileNameMappingProvider = trashFileNameMappingProvider;
    this.minDiskRequiredProvider = minDiskRequiredProvider;
    this.defaultNamesProvider = defaultNamesProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.trashAutoDeleteMinDateProvider = trashAutoDeleteMinDateProvider;
    this.gdriveGalleryEnabledProvider = gdriveGalleryEnabledProvider;
    this.staleMappingCleanupProvider = staleMappingCleanupProvider;
  }

  @Override
  public GalleryRepository get() {
    // All fourteen providers are resolved on every call, in parameter order, so this class builds
    // a fresh repository per get() and caches nothing itself.
    return provideGalleryRepository((DrawingFileSystem) localPrivateFileSystemProvider.get(), (DrawingFileSystem) localPublicFileSystemProvider.get(), (DrawingFileSystem) googleDriveFileSystemProvider.get(), (DrawingFileSystem) trashFileSystemProvider.get(), (GalleryIdMapper) galleryIdMapperProvider.get(), (ContentGrouping) contentGroupingProvider.get(), (InstanceCache) thumbnailCacheProvider.get(), (TrashFileNameMapping) trashFileNameMappingProvider.get(), (UserPreferencesValue) minDiskRequiredProvider.get(), (GalleryDefaultNames) defaultNamesProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), (String) trashAutoDeleteMinDateProvider.get(), (Boolean) gdriveGalleryEnabledProvider.get(), (StaleMappingCleanup) staleMappingCleanupProvider.get());
  }

  public static GalleryModule_ProvideGalleryRepositoryFactory create(
      Provider localPrivateFileSystemProvider,
      Provider localPublicFileSystemProvider,
      Provider googleDriveFileSystemProvider,
      Provider trashFileSystemProvider,
      Provider galleryIdMapperProvider,
      Provider contentGroupingProvider,
      Provider thumbnailCacheProvider,
      Provider trashFileNameMappingProvider,
      Provider minDiskRequiredProvider,
      Provider defaultNamesProvider,
      Provider bugsnagStateRecorderProvider,
      Provider trashAutoDeleteMinDateProvider,
      Provider gdriveGalleryEnabledProvider,
      Provider staleMappingCleanupProvider) {
    return new GalleryModule_ProvideGalleryRepositoryFactory(localPrivateFileSystemProvider, localPublicFileSystemProvider, googleDriveFileSystemProvider, trashFileSystemProvider, galleryIdMapperProvider, contentGroupingProvider, thumbnailCacheProvider, trashFileNameMappingProvider, minDiskRequiredProvider, defaultNamesProvider, bugsnagStateRecorderProvider, trashAutoDeleteMinDateProvider, gdriveGalleryEnabledProvider, staleMappingCleanupProvider);
  }

  /**
   * Parameter order here must match GalleryModule.provideGalleryRepository exactly; four
   * neighbours share the DrawingFileSystem type, so the compiler would not catch a mix-up among
   * them.
   */
  public static GalleryRepository provideGalleryRepository(
      DrawingFileSystem localPrivateFileSystem, DrawingFileSystem localPublicFileSystem,
      DrawingFileSystem googleDriveFileSystem, DrawingFileSystem trashFileSystem,
      GalleryIdMapper galleryIdMapper, ContentGrouping contentGrouping,
      InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> thumbnailCache, TrashFileNameMapping trashFileNameMapping,
      UserPreferencesValue<Integer> minDiskRequired, GalleryDefaultNames defaultNames,
      BugsnagStateRecorder bugsnagStateRecorder, String trashAutoDeleteMinDate,
      boolean gdriveGalleryEnabled, StaleMappingCleanup staleMappingCleanup) {
    GalleryRepository repository = GalleryModule.INSTANCE.provideGalleryRepository(localPrivateFileSystem, localPublicFileSystem, googleDriveFileSystem, trashFileSystem, galleryIdMapper, contentGrouping, thumbnailCache, trashFileNameMapping, minDiskRequired, defaultNames, bugsnagStateRecorder, trashAutoDeleteMinDate, gdriveGalleryEnabled, staleMappingCleanup);
    // Callers of get() or of this static method therefore receive only a result that has passed
    // the null check.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
