package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigrationStep;
import unnamed.ChangeTracker;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ColumnSpec;
import unnamed.DaoFactory;
import unnamed.DatabaseCalls;
import unnamed.Lazy;
import unnamed.ResultData;
import unnamed.SchemaCheckResult;
import unnamed.SchemaOpenDelegate;
import unnamed.SqlUtil;
import unnamed.SynchronizedLazy;
import unnamed.TableSpec;
import unnamed.TableSpecs;

/**
 * Concrete database that creates, validates and clears three tables (gdrive_sync_metadata,
 * gdrive_index and gdrive_index_state) and hands out one DAO of each kind.
 */
public final class GDriveSyncDb_Impl extends GDriveSyncDb {
    private final Lazy _gDriveSyncDao;
    private final Lazy _gDriveIndexDao;

    /**
     * Each DAO is created through its factory when first requested, not in this constructor.
     */
    public GDriveSyncDb_Impl() {
        DaoFactory syncDaoFactory = new DaoFactory(this, 0);
        _gDriveSyncDao = new SynchronizedLazy(syncDaoFactory);
        DaoFactory indexDaoFactory = new DaoFactory(this, 1);
        _gDriveIndexDao = new SynchronizedLazy(indexDaoFactory);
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
        // These table names must match createAllTables and the change tracker. A table left off
        // this list keeps its rows.
        performClear(false, "gdrive_sync_metadata", "gdrive_index", "gdrive_index_state");
    }

    @Override
    public List<AutoMigrationStep> createAutoMigrations(Map<ClassRef, Object> autoMigrationSpecs) {
        // Throws NullPointerException on a null map. The specs are otherwise unused, because no
        // automatic migrations are returned.
        autoMigrationSpecs.getClass();
        return new ArrayList<>();
    }

    @Override
    public ChangeTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Lists the same three tables as clearAllTables and createAllTables; keep the three lists
        // in step when adding a table.
        return new ChangeTracker(this, shadowTables, viewTables, "gdrive_sync_metadata", "gdrive_index", "gdrive_index_state");
    }

    @Override
    public SchemaOpenDelegate createOpenDelegate() {
        // Schema version 1 with two identity hashes. The first hash is the same string
        // createAllTables writes into room_master_table, and the two copies are edited together.
        return new SchemaOpenDelegate(1, "e60ff6031a0a3bfe6494d8fcdce75589", "6d69f16ec3211014795ca880a55d2b17") {
            @Override
            public void createAllTables(ResultData connection) {
                // IF NOT EXISTS lets each create run again harmlessly against an existing table.
                // Column definitions here must agree with the ColumnSpec entries in
                // onValidateSchema, or validation reports a mismatch.
                SqlUtil.execute("CREATE TABLE IF NOT EXISTS `gdrive_sync_metadata` (`gdriveFileId` TEXT NOT NULL, `driveFileId` TEXT, `localFilePath` TEXT NOT NULL, `headRevisionId` TEXT, `syncStatus` TEXT NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`gdriveFileId`))",
                        connection);
                SqlUtil.execute("CREATE TABLE IF NOT EXISTS `gdrive_index` (`gdriveFileId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `name` TEXT NOT NULL, `isFolder` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `modifiedDate` TEXT NOT NULL, `size` INTEGER NOT NULL, `headRevisionId` TEXT, PRIMARY KEY(`gdriveFileId`))",
                        connection);
                SqlUtil.execute("CREATE TABLE IF NOT EXISTS `gdrive_index_state` (`id` INTEGER NOT NULL, `lastPageToken` TEXT, `lastFullScanTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                SqlUtil.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // INSERT OR REPLACE keeps a single row at this id and overwrites any earlier hash.
                SqlUtil.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60ff6031a0a3bfe6494d8fcdce75589')",
                        connection);
            }

            @Override
            public void dropAllTables(ResultData connection) {
                // Drops only the three data tables; room_master_table is left in place.
                SqlUtil.execute("DROP TABLE IF EXISTS `gdrive_sync_metadata`", connection);
                SqlUtil.execute("DROP TABLE IF EXISTS `gdrive_index`", connection);
                SqlUtil.execute("DROP TABLE IF EXISTS `gdrive_index_state`", connection);
            }

            @Override
            public void onCreate(ResultData connection) {
            }

            @Override
            public void onOpen(ResultData connection) {
                // Change tracking is initialised on every open.
                GDriveSyncDb_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(ResultData connection) {
            }

            @Override
            public void onPreMigrate(ResultData connection) {
                // Runs before any migration step; onPostMigrate does nothing.
                DatabaseCalls.prepareMigration(connection);
            }

            @Override
            public SchemaCheckResult onValidateSchema(ResultData connection) {
                // Expected shape of gdrive_sync_metadata, mirroring the CREATE TABLE above column
                // for column. The first argument is 1 only for the primary key gdriveFileId. The
                // last argument is the NOT NULL flag, which is false only for driveFileId and
                // headRevisionId.
                Map syncColumns = new LinkedHashMap<>();
                syncColumns.put("gdriveFileId", new ColumnSpec(1, 1, "gdriveFileId", "TEXT", null, true));
                syncColumns.put("driveFileId", new ColumnSpec(0, 1, "driveFileId", "TEXT", null, false));
                syncColumns.put("localFilePath", new ColumnSpec(0, 1, "localFilePath", "TEXT", null, true));
                syncColumns.put("headRevisionId", new ColumnSpec(0, 1, "headRevisionId", "TEXT", null, false));
                syncColumns.put("syncStatus", new ColumnSpec(0, 1, "syncStatus", "TEXT", null, true));
                syncColumns.put("lastSyncTime", new ColumnSpec(0, 1, "lastSyncTime", "INTEGER", null, true));
                LinkedHashSet syncForeignKeys = new LinkedHashSet<>();
                LinkedHashSet syncIndices = new LinkedHashSet<>();
                TableSpec expectedSync = new TableSpec("gdrive_sync_metadata", syncColumns, syncForeignKeys, syncIndices);
                TableSpec foundSync = TableSpecs.read("gdrive_sync_metadata", connection);
                // The first mismatching table ends validation, and later tables are not checked.
                // The message shows both the expected and the found spec.
                if (!expectedSync.equals(foundSync)) {
                    return new SchemaCheckResult(false,
                            "gdrive_sync_metadata(com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata).\n Expected:\n"
                            + expectedSync + "\n Found:\n" + foundSync);
                }
                // Same layout for gdrive_index, whose primary key is also gdriveFileId;
                // headRevisionId is its only nullable column.
                Map indexColumns = new LinkedHashMap<>();
                indexColumns.put("gdriveFileId", new ColumnSpec(1, 1, "gdriveFileId", "TEXT", null, true));
                indexColumns.put("parentId", new ColumnSpec(0, 1, "parentId", "TEXT", null, true));
                indexColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                indexColumns.put("isFolder", new ColumnSpec(0, 1, "isFolder", "INTEGER", null, true));
                indexColumns.put("createdDate", new ColumnSpec(0, 1, "createdDate", "TEXT", null, true));
                indexColumns.put("modifiedDate", new ColumnSpec(0, 1, "modifiedDate", "TEXT", null, true));
                indexColumns.put("size", new ColumnSpec(0, 1, "size", "INTEGER", null, true));
                indexColumns.put("headRevisionId", new ColumnSpec(0, 1, "headRevisionId", "TEXT", null, false));
                LinkedHashSet indexForeignKeys = new LinkedHashSet<>();
                LinkedHashSet indexIndices = new LinkedHashSet<>();
                TableSpec expectedIndex = new TableSpec("gdrive_index", indexColumns, indexForeignKeys, indexIndices);
                TableSpec foundIndex = TableSpecs.read("gdrive_index", connection);
                if (!expectedIndex.equals(foundIndex)) {
                    return new SchemaCheckResult(false,
                            "gdrive_index(com.dalvavel.concepts.storage.db.DbGDriveIndexEntry).\n Expected:\n" + expectedIndex
                            + "\n Found:\n" + foundIndex);
                }
                // In gdrive_index_state, id is the primary key and lastPageToken is the only
                // nullable column.
                Map stateColumns = new LinkedHashMap<>();
                stateColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                stateColumns.put("lastPageToken", new ColumnSpec(0, 1, "lastPageToken", "TEXT", null, false));
                stateColumns.put("lastFullScanTime", new ColumnSpec(0, 1, "lastFullScanTime", "INTEGER", null, true));
                LinkedHashSet stateForeignKeys = new LinkedHashSet<>();
                LinkedHashSet stateIndices = new LinkedHashSet<>();
                TableSpec expectedState = new TableSpec("gdrive_index_state", stateColumns, stateForeignKeys, stateIndices);
                TableSpec foundState = TableSpecs.read("gdrive_index_state", connection);
                if (!expectedState.equals(foundState)) {
                    return new SchemaCheckResult(false,
                            "gdrive_index_state(com.dalvavel.concepts.storage.db.DbGDriveIndexState).\n Expected:\n"
                            + expectedState + "\n Found:\n" + foundState);
                }
                // Reached only when all three tables match.
                return new SchemaCheckResult(true, null);
            }
        };
    }

    @Override
    public GDriveIndexDao gdriveIndexDao() {
        return (GDriveIndexDao) _gDriveIndexDao.getValue();
    }

    @Override
    public GDriveSyncDao gdriveSyncDao() {
        return (GDriveSyncDao) _gDriveSyncDao.getValue();
    }

    @Override
    public Set<ClassRef> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public Map<ClassRef, List<ClassRef>> getRequiredTypeConverterClasses() {
        Map<ClassRef, List<ClassRef>> map = new LinkedHashMap<>();
        // Each DAO interface maps to the converter list its companion reports.
        map.put(ClassRefs.of(GDriveSyncDao.class), GDriveSyncDao_Impl.Companion.getRequiredConverters());
        map.put(ClassRefs.of(GDriveIndexDao.class), GDriveIndexDao_Impl.Companion.getRequiredConverters());
        return map;
    }
}
