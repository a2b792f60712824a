/*
 * Implements GDriveSyncDb for Room over three tables: gdrive_sync_metadata, gdrive_index and
 * gdrive_index_state. The delegate built in createOpenDelegate creates these tables on a new
 * database and checks their layout against expected TableInfo values. It also starts the
 * invalidation tracker when a connection opens. The same three table names must stay in step
 * across clearAllTables, the tracker, createAllTables and dropAllTables. Each DAO is built lazily
 * on first request with this database and then reused. The schema is version 1, and no
 * auto-migrations or auto-migration specs are declared.
 */
package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.InvalidationTracker;
import kotlin.reflect.KClass;
import androidx.room.migration.AutoMigrationSpec;
import kotlin.jvm.internal.Reflection;
import androidx.room.util.DBUtil;
import kotlin.Lazy;
import androidx.sqlite.SQLiteConnection;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import kotlin.LazyKt;
import androidx.room.util.TableInfo;

public final class GDriveSyncDb_Impl extends GDriveSyncDb {
    /**
     * kotlin.LazyKt.lazy with a single argument is synchronized, so concurrent first calls still
     * share one DAO instance.
     */
    private final Lazy _gDriveSyncDao;
    private final Lazy _gDriveIndexDao;

    public GDriveSyncDb_Impl() {
        // The factory hands this database to the DAO, whose constructor keeps it for its
        // performSuspending calls.
        kotlin.jvm.functions.Function0 syncDaoFactory = () -> createSyncDao(this);
        _gDriveSyncDao = LazyKt.lazy(syncDaoFactory);
        kotlin.jvm.functions.Function0 indexDaoFactory = () -> createIndexDao(this);
        _gDriveIndexDao = LazyKt.lazy(indexDaoFactory);
    }

    private static final GDriveIndexDao_Impl _gDriveIndexDao$lambda$0(GDriveSyncDb_Impl impl) {
        return new GDriveIndexDao_Impl(impl);
    }

    private static final GDriveSyncDao_Impl _gDriveSyncDao$lambda$0(GDriveSyncDb_Impl impl) {
        return new GDriveSyncDao_Impl(impl);
    }

    public static GDriveSyncDao_Impl createSyncDao(GDriveSyncDb_Impl impl) {
        return _gDriveSyncDao$lambda$0(impl);
    }

    public static GDriveIndexDao_Impl createIndexDao(GDriveSyncDb_Impl impl) {
        return _gDriveIndexDao$lambda$0(impl);
    }

    @Override
    public void clearAllTables() {
        // Clears the rows of all three entity tables; this list must match the tables created
        // below.
        performClear(false, "gdrive_sync_metadata", "gdrive_index", "gdrive_index_state");
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // Dereferencing the map makes a null argument fail with NullPointerException; the empty
        // result means no auto-migrations run.
        autoMigrationSpecs.getClass();
        return new ArrayList<>();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables or views; the three named
        // tables are the ones observers can watch for changes.
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        return new InvalidationTracker(this, shadowTables, viewTables, "gdrive_sync_metadata", "gdrive_index", "gdrive_index_state");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 with two identity hashes. createAllTables also writes the first hash
        // into room_master_table, so the two must change together whenever the schema changes.
        return new RoomOpenDelegate(1, "e60ff6031a0a3bfe6494d8fcdce75589", "6dfdaf4df9ff1760f45c124349667dd0") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS lets this run on a database that already has some of the tables.
                // Columns and NOT NULL flags must match the TableInfo built in onValidateSchema,
                // or the next open fails validation.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gdrive_sync_metadata` (`gdriveFileId` TEXT NOT NULL, `driveFileId` TEXT, `localFilePath` TEXT NOT NULL, `headRevisionId` TEXT, `syncStatus` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`gdriveFileId`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gdrive_index` (`gdriveFileId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `name` TEXT NOT NULL, `isFolder` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `modifiedDate` TEXT NOT NULL, `size` INTEGER NOT NULL, `headRevisionId` TEXT, PRIMARY KEY(`gdriveFileId`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gdrive_index_state` (`id` INTEGER NOT NULL, `lastPageToken` TEXT, `lastFullScanTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row and overwrites its stored hash
                // with the current one.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60ff6031a0a3bfe6494d8fcdce75589')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Drops only the three entity tables and leaves room_master_table in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gdrive_sync_metadata`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gdrive_index`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gdrive_index_state`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Sets up the invalidation tracker on the opened connection so that later writes
                // notify observers of the three tables.
                GDriveSyncDb_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Column arguments are name, SQL type, NOT NULL, primary-key position (0 when not
                // in the key) and default value. For example, gdriveFileId is TEXT, NOT NULL,
                // position 1, while driveFileId is nullable with position 0.
                Map syncColumns = new LinkedHashMap<>();
                syncColumns.put("gdriveFileId", new TableInfo.Column("gdriveFileId", "TEXT", true, 1, null, 1));
                syncColumns.put("driveFileId", new TableInfo.Column("driveFileId", "TEXT", false, 0, null, 1));
                syncColumns.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", true, 0, null, 1));
                syncColumns.put("headRevisionId", new TableInfo.Column("headRevisionId", "TEXT", false, 0, null, 1));
                syncColumns.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                syncColumns.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, 1));
                LinkedHashSet syncForeignKeys = new LinkedHashSet<>();
                LinkedHashSet syncIndices = new LinkedHashSet<>();
                TableInfo expectedSync = new TableInfo("gdrive_sync_metadata", syncColumns, syncForeignKeys, syncIndices);
                TableInfo foundSync = TableInfo.Companion.read(connection, "gdrive_sync_metadata");
                // TableInfo equality compares columns, foreign keys and indices. The check stops
                // at the first mismatching table, and its message shows both the expected and the
                // found layout.
                if (!expectedSync.equals(foundSync)) {
                    return new RoomOpenDelegate.ValidationResult(false,
                            "gdrive_sync_metadata(com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata).\n Expected:\n"
                            + expectedSync + "\n Found:\n" + foundSync);
                }
                Map indexColumns = new LinkedHashMap<>();
                indexColumns.put("gdriveFileId", new TableInfo.Column("gdriveFileId", "TEXT", true, 1, null, 1));
                indexColumns.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
                indexColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                indexColumns.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0, null, 1));
                indexColumns.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
                indexColumns.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", true, 0, null, 1));
                indexColumns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                indexColumns.put("headRevisionId", new TableInfo.Column("headRevisionId", "TEXT", false, 0, null, 1));
                LinkedHashSet indexForeignKeys = new LinkedHashSet<>();
                LinkedHashSet indexIndices = new LinkedHashSet<>();
                TableInfo expectedIndex = new TableInfo("gdrive_index", indexColumns, indexForeignKeys, indexIndices);
                TableInfo foundIndex = TableInfo.Companion.read(connection, "gdrive_index");
                // Reached only when gdrive_sync_metadata matched; headRevisionId is the only
                // nullable column of gdrive_index.
                if (!expectedIndex.equals(foundIndex)) {
                    return new RoomOpenDelegate.ValidationResult(false,
                            "gdrive_index(com.dalvavel.concepts.storage.db.DbGDriveIndexEntry).\n Expected:\n" + expectedIndex
                            + "\n Found:\n" + foundIndex);
                }
                Map stateColumns = new LinkedHashMap<>();
                // id is the only primary-key column, and lastPageToken is the only nullable one.
                stateColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                stateColumns.put("lastPageToken", new TableInfo.Column("lastPageToken", "TEXT", false, 0, null, 1));
                stateColumns.put("lastFullScanTime", new TableInfo.Column("lastFullScanTime", "INTEGER", true, 0, null, 1));
                LinkedHashSet stateForeignKeys = new LinkedHashSet<>();
                LinkedHashSet stateIndices = new LinkedHashSet<>();
                TableInfo expectedState = new TableInfo("gdrive_index_state", stateColumns, stateForeignKeys, stateIndices);
                TableInfo foundState = TableInfo.Companion.read(connection, "gdrive_index_state");
                if (!expectedState.equals(foundState)) {
                    return new RoomOpenDelegate.ValidationResult(false,
                            "gdrive_index_state(com.dalvavel.concepts.storage.db.DbGDriveIndexState).\n Expected:\n"
                            + expectedState + "\n Found:\n" + foundState);
                }
                // Success is returned only after all three tables matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public GDriveIndexDao gdriveIndexDao() {
        // The first call runs the factory set in the constructor; later calls return the same DAO.
        return (GDriveIndexDao) _gDriveIndexDao.getValue();
    }

    @Override
    public GDriveSyncDao gdriveSyncDao() {
        return (GDriveSyncDao) _gDriveSyncDao.getValue();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Maps each DAO interface to the converter classes it needs supplied; both entries come
        // from the DAO companions, and the sync DAO's list is empty.
        Map<KClass<?>, List<KClass<?>>> map = new LinkedHashMap<>();
        map.put(Reflection.getOrCreateKotlinClass(GDriveSyncDao.class), GDriveSyncDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(GDriveIndexDao.class), GDriveIndexDao_Impl.Companion.getRequiredConverters());
        return map;
    }
}
