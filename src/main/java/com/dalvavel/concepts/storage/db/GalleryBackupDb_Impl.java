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

import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import kotlin.reflect.KClass;
import androidx.room.migration.AutoMigrationSpec;
import kotlin.Lazy;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenDelegate;
import kotlin.jvm.internal.Reflection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import kotlin.LazyKt;
import androidx.room.util.TableInfo;

public final class GalleryBackupDb_Impl extends GalleryBackupDb {
    /**
     * A synchronized lazy holder, so backupDao() builds the GalleryBackupDao_Impl at most once and
     * every caller shares that instance.
     */
    private final Lazy _galleryBackupDao;

    public GalleryBackupDb_Impl() {
        this._galleryBackupDao = LazyKt.lazy(() -> createBackupDao(this));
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
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // A fresh empty list on each call: no automatic migrations are declared, and the spec map
        // is not read.
        return new ArrayList<>();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDb
    public GalleryBackupDao backupDao() {
        return (GalleryBackupDao) this._galleryBackupDao.getValue();
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        Map<KClass<?>, List<KClass<?>>> linkedHashMap = new LinkedHashMap<>();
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
    public RoomOpenDelegate createOpenDelegate() {
        return new RoomOpenDelegate(2, "26b66c03b256f3d0d021340de2e4cd44", "3ea361bd3c1983f24446590106f5ff55") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // uuid is the primary key, which lets the DAO's INSERT OR REPLACE overwrite an
                // existing backup with the same uuid; all three columns are NOT NULL text.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DbGalleryBackup` (`uuid` TEXT NOT NULL, `version` TEXT NOT NULL, `backupDateIso` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here matches the first hash passed to the RoomOpenDelegate
                // constructor above.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26b66c03b256f3d0d021340de2e4cd44')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DbGalleryBackup`");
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
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map columns = new LinkedHashMap<>();
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                columns.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                columns.put("backupDateIso", new TableInfo.Column("backupDateIso", "TEXT", true, 0, null, 1));
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                TableInfo expected = new TableInfo("DbGalleryBackup", columns, foreignKeys, indices);
                // The schema actually present is read from the connection and compared with equals
                // against the expected description built above.
                TableInfo existing = TableInfo.Companion.read(connection, "DbGalleryBackup");
                if (!expected.equals(existing)) {
                    // On mismatch the result carries both descriptions, so the failure message
                    // shows the expected and found schemas side by side.
                    return new RoomOpenDelegate.ValidationResult(false,
                            "DbGalleryBackup(com.dalvavel.concepts.storage.db.DbGalleryBackup).\n Expected:\n" + expected
                            + "\n Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }
}
