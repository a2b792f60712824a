/*
 * Implements the Room database for a single table, DbGalleryIdMapping, whose rows map a uuid to a
 * file-system source, a file-system id and a drawing flag. createOpenDelegate supplies the
 * schema-version-2 hooks that create, drop and check that table. The invalidation tracker watches
 * the same table so observers learn of writes. idMappingDao hands out one DAO, built on first use
 * and shared after that.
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

public final class GalleryIdMappingDb_Impl extends GalleryIdMappingDb {
  /**
   * Raw Lazy holder for the DAO. Its lambda runs on the first getValue call only, so every caller
   * of idMappingDao shares the same instance.
   */
  private final Lazy _galleryIdMappingDao;

  public GalleryIdMappingDb_Impl() {
    this._galleryIdMappingDao = LazyKt.lazy(() -> new GalleryIdMappingDao_Impl(this));
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 2 plus two identity hashes. The first hash is the same literal that
    // createAllTables stores in room_master_table, which ties a stored database to this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "b726be71be54f1eb0c3927074e0bfd43", "d97399ffc549b47fecd00e2e46903801") {
      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Hooks the invalidation tracker to each opened connection, so table changes reach
        // observers.
        GalleryIdMappingDb_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void createAllTables(final SQLiteConnection db) {
        // uuid is the primary key, and all four columns are NOT NULL. The isDrawing boolean is
        // stored as INTEGER.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `DbGalleryIdMapping` (`uuid` TEXT NOT NULL, `fileSystemSource` TEXT NOT NULL, `fileSystemId` TEXT NOT NULL, `isDrawing` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, even if creation
        // runs again.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b726be71be54f1eb0c3927074e0bfd43')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Drops only the entity table. room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `DbGalleryIdMapping`");
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        // Builds the expected schema. Each Column gives name, type, not-null, primary-key position
        // (1 for uuid, 0 for the rest), default value (null) and a created-from flag.
        final Map<String, TableInfo.Column> _columnsDbGalleryIdMapping = new LinkedHashMap<String, TableInfo.Column>(4);
        _columnsDbGalleryIdMapping.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsDbGalleryIdMapping.put("fileSystemSource", new TableInfo.Column("fileSystemSource", "TEXT", true, 0, null, 1));
        _columnsDbGalleryIdMapping.put("fileSystemId", new TableInfo.Column("fileSystemId", "TEXT", true, 0, null, 1));
        _columnsDbGalleryIdMapping.put("isDrawing", new TableInfo.Column("isDrawing", "INTEGER", true, 0, null, 1));
        final LinkedHashSet _foreignKeysDbGalleryIdMapping = new LinkedHashSet(0);
        final LinkedHashSet _indicesDbGalleryIdMapping = new LinkedHashSet(0);
        final TableInfo _infoDbGalleryIdMapping = new TableInfo("DbGalleryIdMapping", _columnsDbGalleryIdMapping, _foreignKeysDbGalleryIdMapping, _indicesDbGalleryIdMapping);
        final TableInfo _existingDbGalleryIdMapping = TableInfo.Companion.read(db, "DbGalleryIdMapping");
        // Any mismatch fails validation, such as a nullable fileSystemId or an extra column. The
        // message prints the expected and found table info side by side.
        if (!_infoDbGalleryIdMapping.equals(_existingDbGalleryIdMapping)) {
          return new RoomOpenDelegate.ValidationResult(false, "DbGalleryIdMapping(com.dalvavel.concepts.storage.db.DbGalleryIdMapping).\n"
                  + " Expected:\n" + _infoDbGalleryIdMapping + "\n"
                  + " Found:\n" + _existingDbGalleryIdMapping);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so only DbGalleryIdMapping is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbGalleryIdMapping");
  }

  @Override
  public void clearAllTables() {
    // Empties the one entity table through the base class.
    super.performClear(false, "DbGalleryIdMapping");
  }

  private static final GalleryIdMappingDao_Impl _galleryIdMappingDao$lambda$0(final GalleryIdMappingDb_Impl __db) {
    return new GalleryIdMappingDao_Impl(__db);
  }

  /**
   * Builds a fresh DAO on each call and skips the lazy holder, unlike idMappingDao.
   */
  public static GalleryIdMappingDao_Impl createGalleryIdMappingDao(final GalleryIdMappingDb_Impl __db) {
    return _galleryIdMappingDao$lambda$0(__db);
  }

  @Override
  public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // Registers the converters the DAO needs, keyed by the DAO's Kotlin class.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(GalleryIdMappingDao.class), GalleryIdMappingDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final LinkedHashSet<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    // Returns an empty set: the database needs no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no auto-migrations, so moving between schema versions relies on migrations supplied
    // elsewhere or on fallback behaviour.
    return new ArrayList<Migration>();
  }

  @Override
  public GalleryIdMappingDao idMappingDao() {
    // The cast is needed because the Lazy field is raw. The first call constructs the DAO.
    return (GalleryIdMappingDao) this._galleryIdMappingDao.getValue();
  }
}
