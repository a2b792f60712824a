/*
 * Concrete database holding the single DbGalleryBackup table. It creates its DAO lazily, declares
 * no auto-migrations, and names that one table to the invalidation tracker and to table clearing.
 * Its open delegate creates, drops and validates the table's schema. On every open the delegate
 * starts invalidation tracking with the live connection, and before migrations it drops sync
 * triggers.
 */
package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DispatchFunction0;
import unnamed.FtsHelper;
import unnamed.InvalidationTracker;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.Migration;
import unnamed.OpenDelegate;
import unnamed.Reflection;
import unnamed.SQLiteConnection;
import unnamed.SqlExecutor;
import unnamed.SynchronizedLazyImpl;
import unnamed.TableColumn;
import unnamed.TableInfo;
import unnamed.TableInfoReader;
import unnamed.ValidationResult;

public final class GalleryBackupDb_Impl extends GalleryBackupDb {
    /**
     * A synchronized lazy holder, so backupDao() builds the GalleryBackupDao_Impl at most once and
     * every caller shares that instance.
     */
    private final Lazy _galleryBackupDao;

    public GalleryBackupDb_Impl() {
        this._galleryBackupDao = new SynchronizedLazyImpl(new DispatchFunction0(this, (byte) 4));
    }

    /**
     * Forwards to the private factory; each direct call makes a new DAO bound to this database,
     * unlike backupDao().
     */
    public static GalleryBackupDao_Impl createBackupDao(GalleryBackupDb_Impl galleryBackupDb_Impl) {
        return _galleryBackupDao$lambda$0(galleryBackupDb_Impl);
    }

    private static final GalleryBackupDao_Impl _galleryBackupDao$lambda$0(GalleryBackupDb_Impl galleryBackupDb_Impl) {
        return new GalleryBackupDao_Impl(galleryBackupDb_Impl);
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass, Object> autoMigrationSpecs) {
        // A fresh empty list on each call: no automatic migrations are declared, and the spec map
        // is not read.
        return new ArrayList<>();
    }

    @Override
    public Set<KClass> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDb
    public GalleryBackupDao backupDao() {
        return (GalleryBackupDao) this._galleryBackupDao.getValue();
    }

    @Override
    public Map<KClass, List<KClass>> getRequiredTypeConverterClasses() {
        Map<KClass, List<KClass>> linkedHashMap = new LinkedHashMap<>();
        // The DAO interface is mapped to the converter list published by the implementation's
        // Companion.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(GalleryBackupDao.class), GalleryBackupDao_Impl.Companion.getRequiredConverters());
        return linkedHashMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // DbGalleryBackup is the only table named for tracking.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "DbGalleryBackup");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "DbGalleryBackup");
    }

    @Override
    public OpenDelegate createOpenDelegate() {
        return new OpenDelegate(2, "26b66c03b256f3d0d021340de2e4cd44", "3ea361bd3c1983f24446590106f5ff55") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // uuid is the primary key, which lets the DAO's INSERT OR REPLACE overwrite an
                // existing backup with the same uuid; all three columns are NOT NULL text.
                SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `DbGalleryBackup` (`uuid` TEXT NOT NULL, `version` TEXT NOT NULL, `backupDateIso` TEXT NOT NULL, PRIMARY KEY(`uuid`))",
                        connection);
                SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // The identity hash written here matches the first hash passed to the OpenDelegate
                // constructor above.
                SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26b66c03b256f3d0d021340de2e4cd44')",
                        connection);
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SqlExecutor.execute("DROP TABLE IF EXISTS `DbGalleryBackup`", connection);
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Invalidation tracking is set up on every open, using the connection that was
                // just opened.
                GalleryBackupDb_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                FtsHelper.dropSyncTriggers(connection);
            }

            @Override
            public ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map columns = new LinkedHashMap<>();
                columns.put("uuid", new TableColumn(1, 1, "uuid", "TEXT", null, true));
                columns.put("version", new TableColumn(0, 1, "version", "TEXT", null, true));
                columns.put("backupDateIso", new TableColumn(0, 1, "backupDateIso", "TEXT", null, true));
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                TableInfo expected = new TableInfo("DbGalleryBackup", columns, foreignKeys, indices);
                // The schema actually present is read from the connection and compared with equals
                // against the expected description built above.
                TableInfo existing = TableInfoReader.read("DbGalleryBackup", connection);
                if (!expected.equals(existing)) {
                    // On mismatch the result carries both descriptions, so the failure message
                    // shows the expected and found schemas side by side.
                    return new ValidationResult(false,
                            "DbGalleryBackup(com.dalvavel.concepts.storage.db.DbGalleryBackup).\n Expected:\n" + expected
                            + "\n Found:\n" + existing);
                }
                return new ValidationResult(true, null);
            }
        };
    }
}
