/*
 * Builds the storage-layer objects that the injection graph hands out: shared preferences, a Room
 * database with its side panel and trash DAOs, three drawing file systems, temporary file streams,
 * a disk space checker, a zip metadata loader and a memory-bounded thumbnail cache. Every provider
 * method runs on the single INSTANCE, which holds no state of its own, and most of them construct
 * a new object per call. Any sharing of those objects is left to the callers. Several outputs feed
 * each other: the database backs both DAO-based objects, and provideDrawingFileStorage ties the
 * metadata loader and the drawing storage together.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.os.Environment;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.prefs.SharedPrefs;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.FileManagerAvailability;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.PermanentAvailability;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.SidePanelDao;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.IdGenerator;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;
import com.dalvavel.concepts.storage.filesystem.LocalFileIndexer;
import com.dalvavel.concepts.storage.filesystem.TemporaryFileStreams;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;
import com.dalvavel.concepts.storage.model.GalleryId;
import com.dalvavel.concepts.storage.model.RootFolder;

import com.google.gson.Gson;
import androidx.room.RoomDatabase;
import androidx.room.Room;
import kotlin.NoWhenBranchMatchedException;

public final class StorageModule {
  public static final int $stable = 0;

  /**
   * Passed to InstanceCache next to the byte limit in provideThumbnailCache.
   */
  private static final int GALLERY_THUMBNAIL_CACHE_MINIMUM_ENTRIES = 24;

  /**
   * Share of the visible memory budget, in percent, given to gallery thumbnails;
   * provideThumbnailCache shows the arithmetic.
   */
  private static final long GALLERY_THUMBNAIL_CACHE_PERCENT = 4L;

  /**
   * Each factory class calls through this one instance, and the private constructor keeps it the
   * only one.
   */
  public static final StorageModule INSTANCE = new StorageModule();

  private StorageModule() {
    // Intentionally blank
  }

  /**
   * Public entry to the private sizing function, the same one the thumbnail cache uses as its
   * weigher, so callers measure entries exactly as the cache does.
   */
  public static long thumbnailByteCount(final GalleryRepository.CachedThumbnail thumbnail) {
    return cachedThumbnailBytes(thumbnail);
  }

  /**
   * Public entry to drawingFilePath, which simply asks the given storage to build the path.
   */
  public static String makeDrawingFilePath(final DrawingFileStorage storage, final String fileType,
      final String fileName) {
    return drawingFilePath(storage, fileType, fileName);
  }

  public final SharedPrefs provideSharedPrefs(final Context context) {
    return new SharedPrefs(context);
  }

  public final DrawingFileStorage provideDrawingFileStorage(
      final Context context,
      final RootFolder rootFolder, final Gson gson, final ZipMetadataLoader metadataLoader) {
    DrawingFileStorage storage = new DrawingFileStorage(context, rootFolder, gson, metadataLoader);
    // Wires the loader back to the storage it was just used to build. The loader has to exist
    // before the storage, so its path maker can only be set afterward, and the two objects then
    // reference each other.
    metadataLoader.setPathMaker(storage::makeFilePathDrawing);
    return storage;
  }

  public final SidePanelDao provideGallerySideBarSectionState(
      final GallerySortingGroupingDb gallerySortingGroupingDb) {
    return gallerySortingGroupingDb.sidePanelDao();
  }

  public final GallerySortingGroupingDb provideSortingGroupingDb(
      final Context context) {
    // The string is the on-disk database name; changing it would open a new, empty database
    // instead of the existing one.
    RoomDatabase.Builder builder = Room.databaseBuilder(context, GallerySortingGroupingDb.class,
        "sortinggrouping-db");
    // When the stored schema version has no migration path, Room recreates the database and
    // discards what the tables held, rather than failing to open.
    builder.fallbackToDestructiveMigration(true);
    return (GallerySortingGroupingDb) builder.build();
  }

  /**
   * Drawing storage under a projects folder in the app's internal files directory, with no trash
   * name mapping and permanent availability. The qualifier annotation separates it from the two
   * other providers that return the same type. Each call creates a new indexer over the same
   * folder.
   */
  @Private
  public final DrawingFileSystem provideLocalPrivateFileSystem(
      final Context context, final Gson gson,
      final ZipMetadataLoader zipMetadataLoader, final BugsnagStateRecorder bugsnagStateRecorder,
      final LocalDiskSpaceChecker localDiskSpaceChecker) {
    // Arguments in order: the display name from resources, the indexer over the root, no trash
    // mapping, the availability, the state recorder, the disk space checker, the source tag, the
    // IO dispatcher for blocking file work, and a clock built on uptimeMillis. That clock counts
    // from boot and does not jump when the wall clock is changed.
    return new DrawingFileSystem(context.getResources().getString(R.string.source_on_device_private),
        new LocalFileIndexer(context.getFilesDir().getPath() + "/projects", gson,
            zipMetadataLoader), null,
        new PermanentAvailability(), bugsnagStateRecorder, localDiskSpaceChecker, ProjectSource.LocalPrivate,
        kotlinx.coroutines.Dispatchers.getIO(), () -> android.os.SystemClock.uptimeMillis());
  }

  /**
   * Same shape as the private source, but rooted in a Documents subfolder of the device's shared
   * external storage and paired with FileManagerAvailability instead of PermanentAvailability.
   */
  @Public
  public final DrawingFileSystem provideLocalPublicFileSystem(
      final Context context, final Gson gson,
      final ZipMetadataLoader zipMetadataLoader, final BugsnagStateRecorder bugsnagStateRecorder,
      final LocalDiskSpaceChecker localDiskSpaceChecker) {
    return new DrawingFileSystem(context.getResources().getString(R.string.source_on_device_public),
        new LocalFileIndexer(Environment.getExternalStorageDirectory().getPath() + "/Documents/Concepts", gson, zipMetadataLoader), null,
        new FileManagerAvailability(), bugsnagStateRecorder, localDiskSpaceChecker, ProjectSource.LocalPublic,
        kotlinx.coroutines.Dispatchers.getIO(), () -> android.os.SystemClock.uptimeMillis());
  }

  /**
   * The only file system given a TrashFileNameMapping. It is rooted in an internal trash folder
   * beside projects and is labelled with the recently deleted string.
   */
  @Trash
  public final DrawingFileSystem provideTrashFileSystem(
      final Context context, final TrashFileNameMapping trashFileNameMapping,
      final Gson gson, final ZipMetadataLoader zipMetadataLoader,
      final BugsnagStateRecorder bugsnagStateRecorder,
      final LocalDiskSpaceChecker localDiskSpaceChecker) {
    return new DrawingFileSystem(context.getResources().getString(R.string.recently_deleted),
        new LocalFileIndexer(context.getFilesDir().getPath() + "/trash", gson,
            zipMetadataLoader), trashFileNameMapping,
        new PermanentAvailability(), bugsnagStateRecorder, localDiskSpaceChecker, ProjectSource.Trash,
        kotlinx.coroutines.Dispatchers.getIO(), () -> android.os.SystemClock.uptimeMillis());
  }

  public final TemporaryFileStreams provideTemporaryFileStreams(
      final Context context) {
    return new TemporaryFileStreams(context.getFilesDir().getPath());
  }

  /**
   * The mapping is built on the trash DAO of the same sorting database, so trash names are stored
   * next to the sorting data. The id generator comes from the binding marked IdGeneratorRandom.
   */
  public final TrashFileNameMapping provideTrashFileNameMapping(
      final GallerySortingGroupingDb sortingGroupingDb,
      @IdGeneratorRandom final IdGenerator idGenerator) {
    return new TrashFileNameMapping(sortingGroupingDb.trashDao(), idGenerator);
  }

  public final ZipMetadataLoader provideZipMetadataLoader(final Gson gson) {
    return new ZipMetadataLoader(gson);
  }

  /**
   * The byte limit is the budget times 4, divided by 100; multiplying first loses less to integer
   * division. For a 256 MiB budget of 268435456 bytes, that gives 1073741824 / 100 = 10737418
   * bytes, about 10.2 MiB. Entries are weighed with cachedThumbnailBytes.
   */
  public final InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> provideThumbnailCache(
      final MemoryBudget memoryBudget) {
    // Cache size is a percentage of the visible memory budget
    return new InstanceCache<>(memoryBudget.visibleBudgetBytes() * GALLERY_THUMBNAIL_CACHE_PERCENT / 100L,
        GALLERY_THUMBNAIL_CACHE_MINIMUM_ENTRIES, StorageModule::cachedThumbnailBytes);
  }

  public final LocalDiskSpaceChecker provideLocalDiskSpaceCheckerPublic(
      final Context context) {
    // Rooted at the internal files directory, the same directory that holds the private projects
    // and trash folders.
    return new LocalDiskSpaceChecker(context.getFilesDir());
  }

  /**
   * Gives the weight of one cache entry. A found thumbnail counts its bitmap's allocation byte
   * count, which can exceed the pixel bytes when the bitmap reuses a larger buffer, and None
   * counts zero. Any other subtype throws NoWhenBranchMatchedException, and a null thumbnail fails
   * with NullPointerException at the equals call.
   */
  private static final long cachedThumbnailBytes(
      final GalleryRepository.CachedThumbnail thumbnail) {
    if (thumbnail instanceof GalleryRepository.CachedThumbnail.Found) {
      return ((GalleryRepository.CachedThumbnail.Found) thumbnail).getThumbnail().getBitmap()
          .getAllocationByteCount();
    }
    if (thumbnail.equals(GalleryRepository.CachedThumbnail.None.INSTANCE)) {
      return 0L;
    }
    throw new NoWhenBranchMatchedException();
  }

  private static final String drawingFilePath(final DrawingFileStorage storage,
      final String fileType, final String fileName) {
    return storage.makeFilePathDrawing(fileType, fileName);
  }
}
