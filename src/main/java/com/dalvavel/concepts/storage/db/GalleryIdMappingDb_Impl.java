package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DaoFactory;
import unnamed.DbUtil;
import unnamed.InvalidationTracker;
import unnamed.KClass;
import unnamed.Lazy;
import unnamed.Migration;
import unnamed.OpenDelegate;
import unnamed.Reflection;
import unnamed.ResultData;
import unnamed.SqlUtil;
import unnamed.SynchronizedLazy;
import unnamed.TableInfo;
import unnamed.TableInfoColumn;
import unnamed.TableInfoReader;
import unnamed.ValidationResult;

public final class GalleryIdMappingDb_Impl extends GalleryIdMappingDb {
  private final Lazy _galleryIdMappingDao;

  public GalleryIdMappingDb_Impl() {
    // SynchronizedLazy builds the DAO on first access and returns that same instance afterwards,
    // even when several threads call at once.
    this._galleryIdMappingDao = new SynchronizedLazy(new DaoFactory(7, this));
  }

  @Override
  public OpenDelegate createOpenDelegate() {
    // Schema version 2. The first hash must equal the identity_hash that createAllTables writes to
    // room_master_table.
    final OpenDelegate _openDelegate = new OpenDelegate(2, "b726be71be54f1eb0c3927074e0bfd43", "d9343525c00bf270a91024ead44bbdf3") {
      @Override
      public void onPreMigrate(final ResultData db) {
        DbUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final ResultData db) {
      }

      @Override
      public void onCreate(final ResultData db) {
      }

      @Override
      public void onOpen(final ResultData db) {
        // Starts table-change tracking when the database opens. Flows from flowDrawingIds are
        // notified of writes only through this tracker.
        GalleryIdMappingDb_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void createAllTables(final ResultData db) {
        // All four columns are NOT NULL and uuid is the primary key. The DAO's upsert and
        // single-row lookups rely on both.
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS `DbGalleryIdMapping` (`uuid` TEXT NOT NULL, `fileSystemSource` TEXT NOT NULL, `fileSystemId` TEXT NOT NULL, `isDrawing` INTEGER NOT NULL, PRIMARY KEY(`uuid`))", db);
        SqlUtil.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // Fixed id 42 with OR REPLACE keeps exactly one identity row.
        SqlUtil.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b726be71be54f1eb0c3927074e0bfd43')", db);
      }

      @Override
      public void dropAllTables(final ResultData db) {
        SqlUtil.execSQL("DROP TABLE IF EXISTS `DbGalleryIdMapping`", db);
      }

      @Override
      public ValidationResult onValidateSchema(final ResultData db) {
        // The expected column set has to mirror the CREATE TABLE above exactly. Any difference
        // makes validation fail, with both table descriptions in the message.
        final Map<String, TableInfoColumn> _columnsDbGalleryIdMapping = new LinkedHashMap<String, TableInfoColumn>(4);
        _columnsDbGalleryIdMapping.put("uuid", new TableInfoColumn(1, 1, "uuid", "TEXT", null, true));
        _columnsDbGalleryIdMapping.put("fileSystemSource", new TableInfoColumn(0, 1, "fileSystemSource", "TEXT", null, true));
        _columnsDbGalleryIdMapping.put("fileSystemId", new TableInfoColumn(0, 1, "fileSystemId", "TEXT", null, true));
        _columnsDbGalleryIdMapping.put("isDrawing", new TableInfoColumn(0, 1, "isDrawing", "INTEGER", null, true));
        final LinkedHashSet _foreignKeysDbGalleryIdMapping = new LinkedHashSet(0);
        final LinkedHashSet _indicesDbGalleryIdMapping = new LinkedHashSet(0);
        final TableInfo _infoDbGalleryIdMapping = new TableInfo("DbGalleryIdMapping", _columnsDbGalleryIdMapping, _foreignKeysDbGalleryIdMapping, _indicesDbGalleryIdMapping);
        final TableInfo _existingDbGalleryIdMapping = TableInfoReader.read("DbGalleryIdMapping", db);
        if (!_infoDbGalleryIdMapping.equals(_existingDbGalleryIdMapping)) {
          return new ValidationResult(false, "DbGalleryIdMapping(com.dalvavel.concepts.storage.db.DbGalleryIdMapping).\n"
                  + " Expected:\n" + _infoDbGalleryIdMapping + "\n"
                  + " Found:\n" + _existingDbGalleryIdMapping);
        }
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, Set<String>> _shadowTablesMap = new LinkedHashMap<String, Set<String>>(0);
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>(0);
    // Only DbGalleryIdMapping is tracked. There are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbGalleryIdMapping");
  }

  @Override
  public void clearAllTables() {
    // Empties only DbGalleryIdMapping.
    super.performClear(false, "DbGalleryIdMapping");
  }

  private static final GalleryIdMappingDao_Impl _galleryIdMappingDao$lambda$0(final GalleryIdMappingDb_Impl __db) {
    return new GalleryIdMappingDao_Impl(__db);
  }

  public static GalleryIdMappingDao_Impl createGalleryIdMappingDao(final GalleryIdMappingDb_Impl __db) {
    return _galleryIdMappingDao$lambda$0(__db);
  }

  @Override
  public Map<KClass, List<KClass>> getRequiredTypeConverterClasses() {
    final Map<KClass, List<KClass>> _typeConvertersMap = new LinkedHashMap<KClass, List<KClass>>();
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(GalleryIdMappingDao.class), GalleryIdMappingDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass> getRequiredAutoMigrationSpecClasses() {
    final LinkedHashSet<KClass> _autoMigrationSpecsSet = new LinkedHashSet<KClass>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(final Map<KClass, Object> autoMigrationSpecs) {
    // No automatic migrations are declared.
    return new ArrayList<Migration>();
  }

  @Override
  public GalleryIdMappingDao idMappingDao() {
    return (GalleryIdMappingDao) this._galleryIdMappingDao.getValue();
  }
}
