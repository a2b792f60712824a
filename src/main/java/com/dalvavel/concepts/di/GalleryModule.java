/*
 * Builds the gallery's collaborators, most of which feed the GalleryRepository. The repository
 * receives the file systems keyed by ProjectSource, with GDrive present only when enabled, along
 * with the ID mapper, grouping, cache and cleanup helper. It also gets a min-disk preference read
 * and written through UserPreferences, and a trash auto-delete start date. That date is read from
 * preferences and written there when missing, so the first call fixes it for later launches.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.DatesKt;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.gallery.GalleryDefaultNames;
import com.dalvavel.concepts.gallery.GalleryIdMapper;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.StaleMappingCleanup;
import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.db.GalleryBackupDb;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDb;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;
import com.dalvavel.concepts.storage.model.GalleryId;
import com.dalvavel.concepts.utility.DateGetter;
import com.dalvavel.concepts.viewmodel.SidePanelWidth;

import java.util.Date;

import androidx.room.Room;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import com.google.common.collect.ImmutableMap;
import androidx.room.RoomDatabase;

public final class GalleryModule {
  public static final int $stable = 0;
  public static final GalleryModule INSTANCE = new GalleryModule();

  private GalleryModule() {}

  public final GalleryDefaultNames provideGalleryDefaultNames(Context context) {
    return new GalleryDefaultNames(context);
  }

  public final CoroutineDispatcher provideIODispatcher() {
    // Reads the shared default dispatcher before handing out the IO one.
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    return kotlinx.coroutines.Dispatchers.getIO();
  }

  public final StaleMappingCleanup provideStaleMappingCleanup(DrawingFileSystem drawingFileSystem, GalleryIdMapper galleryIdMapper, ContentGrouping contentGrouping, GalleryBackupDb galleryBackupDb, BugsnagStateRecorder state) {
    // A null backup database passes a null backup DAO to StaleMappingCleanup rather than failing.
    return new StaleMappingCleanup(drawingFileSystem, galleryIdMapper, contentGrouping, galleryBackupDb != null ? galleryBackupDb.backupDao() : null, state, kotlinx.coroutines.Dispatchers.getIO());
  }

  public final GalleryRepository provideGalleryRepository(DrawingFileSystem privateFileSystem, DrawingFileSystem publicFileSystem, DrawingFileSystem gDriveFileSystem, DrawingFileSystem trashFileSystem, GalleryIdMapper galleryIdMapper, ContentGrouping contentGrouping, InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> instanceCache, TrashFileNameMapping trashFileNameMapping, UserPreferencesValue<Integer> userPreferencesValue, GalleryDefaultNames galleryDefaultNames, BugsnagStateRecorder state, String trashAutoDeleteMinDate, boolean gDriveEnabled, StaleMappingCleanup staleMappingCleanup) {
    // Entries go in as LocalPrivate, LocalPublic, optional GDrive, then Trash.
    ImmutableMap.Builder fileSystems = ImmutableMap.builder();
    fileSystems.put(ProjectSource.LocalPrivate, privateFileSystem);
    fileSystems.put(ProjectSource.LocalPublic, publicFileSystem);
    // GDrive is added only when the flag is on and a file system was given. For example,
    // gDriveEnabled true with a null gDriveFileSystem leaves three entries and no GDrive key.
    if (gDriveEnabled && gDriveFileSystem != null) {
      fileSystems.put(ProjectSource.GDrive, gDriveFileSystem);
    }
    fileSystems.put(ProjectSource.Trash, trashFileSystem);

    // The trash date is parsed with DatesKt.iso8601Date, so it must be in the form
    // provideTrashAutoDeleteMinDate writes. iso8601Date declares ParseException (@Throws); a
    // malformed stored date surfaces wrapped, as Java must catch it.
    final java.util.Date trashMinDate;
    try {
      trashMinDate = DatesKt.iso8601Date(trashAutoDeleteMinDate);
    } catch (java.text.ParseException e) {
      throw new IllegalStateException(e);
    }
    return new GalleryRepository(fileSystems.build(), galleryIdMapper, instanceCache, contentGrouping, trashFileNameMapping, galleryDefaultNames, state, userPreferencesValue, trashMinDate, staleMappingCleanup, kotlinx.coroutines.Dispatchers.getIO(), () -> new java.util.Date(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()));
  }

  public final ContentGrouping provideGalleryContentGrouping(GallerySortingGroupingDb database) {
    // Both DAOs come from the same database, so sorting and grouping data share one store.
    return new ContentGrouping(database.sortingDao(), database.groupingDao());
  }

  public final GalleryIdMappingDb provideGalleryIdDb(Context context) {
    RoomDatabase.Builder builder = Room.databaseBuilder(context, GalleryIdMappingDb.class, "galleryidmapping-db");
    // Main-thread queries stay disallowed, write-ahead logging is turned on, and foreign key
    // constraints are enforced for the ID mapping database.
    builder.fallbackToDestructiveMigration(true);
    return (GalleryIdMappingDb) builder.build();
  }

  public final GalleryIdMappingDao provideGalleryIdMapping(GalleryIdMappingDb database) {
    return database.idMappingDao();
  }

  public final UserPreferencesValue<Integer> provideMinDiskRequiredPreference(UserPreferences userPreferences) {
    // Holds an int under a fixed key with default 100. Reads go through loadInt and writes through
    // saveInt on the same UserPreferences.
    return new UserPreferencesValue<>("Keh908ui3kj4ergslfks", 100,
        new UserPreferencesSaveIntFunction(userPreferences),
        new UserPreferencesLoadIntFunction(userPreferences));
  }

  public final SidePanelWidth provideSidePanelWidth(Context context) {
    // The width is the maximum sidebar dimension, resolved in pixels for the current display.
    return new SidePanelWidth(context.getResources().getDimensionPixelSize(R.dimen.project_drop_sidebar_width_max));
  }

  public final String provideTrashAutoDeleteMinDate(UserPreferences userPreferences) {
    String trashAutoDeleteMinDate = userPreferences.loadString("TrashAutoDeleteMinDate");
    // A null and an empty stored value are handled alike: null becomes "" and then falls into the
    // empty check below.
    if (trashAutoDeleteMinDate == null) {
      trashAutoDeleteMinDate = "";
    }

    // On first use the current time is formatted as ISO 8601 and saved. Later calls read back that
    // same stored date instead of the current time.
    if (trashAutoDeleteMinDate.length() == 0) {
      trashAutoDeleteMinDate = DatesKt.iso8601Format(new Date());
      userPreferences.saveString("TrashAutoDeleteMinDate", trashAutoDeleteMinDate);
    }

    return trashAutoDeleteMinDate;
  }

  public final DateGetter provideDateGetter() {
    // Each call creates a new DateGetter.
    return new DateGetter(null, 1, null);
  }
}
