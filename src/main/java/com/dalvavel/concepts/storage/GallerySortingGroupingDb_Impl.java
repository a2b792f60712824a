package com.dalvavel.concepts.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChangeTracker;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ColumnSpec;
import unnamed.DaoFactory;
import unnamed.DbOpenDelegate;
import unnamed.DbUtils;
import unnamed.ResultData;
import unnamed.SchemaMigration;
import unnamed.SchemaValidation;
import unnamed.Sql;
import unnamed.SynchronizedLazy;
import unnamed.TableSpec;
import unnamed.TableSpecs;
import unnamed.di3;

/**
 * Each DAO is built lazily on its first request and reused afterwards. The table names and column
 * layouts below must agree across create, drop, clear, tracking and validation.
 */
public final class GallerySortingGroupingDb_Impl extends GallerySortingGroupingDb {
   private final di3 _folderSortingDao;
   private final di3 _folderGroupingDao;
   private final di3 _trashFileNameDao;
   private final di3 _sidePanelDao;

   public GallerySortingGroupingDb_Impl() {
      final DaoFactory sortingFactory = new DaoFactory(this, 0);
      _folderSortingDao = new SynchronizedLazy(sortingFactory);
      final DaoFactory groupingFactory = new DaoFactory(this, 1);
      _folderGroupingDao = new SynchronizedLazy(groupingFactory);
      final DaoFactory trashFactory = new DaoFactory(this, 2);
      _trashFileNameDao = new SynchronizedLazy(trashFactory);
      final DaoFactory sidePanelFactory = new DaoFactory(this, 3);
      _sidePanelDao = new SynchronizedLazy(sidePanelFactory);
   }

   private static final FolderGroupingDao_Impl _folderGroupingDao$lambda$0(GallerySortingGroupingDb_Impl db) {
      return new FolderGroupingDao_Impl(db);
   }

   private static final FolderSortingDao_Impl _folderSortingDao$lambda$0(GallerySortingGroupingDb_Impl db) {
      return new FolderSortingDao_Impl(db);
   }

   private static final SidePanelDao_Impl _sidePanelDao$lambda$0(GallerySortingGroupingDb_Impl db) {
      return new SidePanelDao_Impl(db);
   }

   private static final TrashFileNameDao_Impl _trashFileNameDao$lambda$0(GallerySortingGroupingDb_Impl db) {
      return new TrashFileNameDao_Impl(db);
   }

   public static FolderGroupingDao_Impl createFolderGroupingDao(GallerySortingGroupingDb_Impl db) {
      return _folderGroupingDao$lambda$0(db);
   }

   public static TrashFileNameDao_Impl createTrashFileNameDao(GallerySortingGroupingDb_Impl db) {
      return _trashFileNameDao$lambda$0(db);
   }

   public static SidePanelDao_Impl createSidePanelDao(GallerySortingGroupingDb_Impl db) {
      return _sidePanelDao$lambda$0(db);
   }

   public static FolderSortingDao_Impl createFolderSortingDao(GallerySortingGroupingDb_Impl db) {
      return _folderSortingDao$lambda$0(db);
   }

   @Override
   public void clearAllTables() {
      // Lists every table made in createAllTables. A new table must be added here and in
      // createInvalidationTracker, or it will not be cleared or observed.
      performClear(false, "DbFolderSorting", "DbFolderGrouping", "DbTrashFile", "DbSidePanelState");
   }

   @Override
   public List<SchemaMigration> createAutoMigrations(Map<ClassRef, Object> migrationSpecs) {
      migrationSpecs.getClass();
      return new ArrayList();
   }

   @Override
   public ChangeTracker createInvalidationTracker() {
      return new ChangeTracker(this, new LinkedHashMap(), new LinkedHashMap(), "DbFolderSorting", "DbFolderGrouping", "DbTrashFile", "DbSidePanelState");
   }

   @Override
   public DbOpenDelegate createOpenDelegate() {
      // Schema version 3. The first hash must equal the identity_hash inserted into
      // room_master_table below; changing the schema means updating the version and both values
      // together.
      return new DbOpenDelegate(3, "fd17cb909721f1661ea01a7c0a07e2eb", "7869b57079533100e07949d5ce05ba24") {
         @Override
         public void createAllTables(ResultData connection) {
            connection.getClass();
            // IF NOT EXISTS makes a rerun on an existing file harmless. DbFolderSorting and
            // DbFolderGrouping share the same layout and composite key.
            Sql.exec("CREATE TABLE IF NOT EXISTS `DbFolderSorting` (`source` TEXT NOT NULL, `persistentId` TEXT NOT NULL, `mode` TEXT NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`source`, `persistentId`))", connection);
            Sql.exec("CREATE TABLE IF NOT EXISTS `DbFolderGrouping` (`source` TEXT NOT NULL, `persistentId` TEXT NOT NULL, `mode` TEXT NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`source`, `persistentId`))", connection);
            Sql.exec("CREATE TABLE IF NOT EXISTS `DbTrashFile` (`id` TEXT NOT NULL, `originalName` TEXT NOT NULL, `originalSource` TEXT NOT NULL, `originalFileSystemId` TEXT NOT NULL, PRIMARY KEY(`id`))", connection);
            Sql.exec("CREATE TABLE IF NOT EXISTS `DbSidePanelState` (`source` TEXT NOT NULL, `collapsed` INTEGER NOT NULL, PRIMARY KEY(`source`))", connection);
            // The master table holds one fixed row, id 42, that records the identity hash. It is
            // not removed in dropAllTables.
            Sql.exec("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
            Sql.exec("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd17cb909721f1661ea01a7c0a07e2eb')", connection);
         }

         @Override
         public void dropAllTables(ResultData connection) {
            connection.getClass();
            Sql.exec("DROP TABLE IF EXISTS `DbFolderSorting`", connection);
            Sql.exec("DROP TABLE IF EXISTS `DbFolderGrouping`", connection);
            Sql.exec("DROP TABLE IF EXISTS `DbTrashFile`", connection);
            Sql.exec("DROP TABLE IF EXISTS `DbSidePanelState`", connection);
         }

         @Override
         public void onCreate(ResultData connection) {
            connection.getClass();
         }

         @Override
         public void onOpen(ResultData connection) {
            connection.getClass();
            // Runs on every open so that table changes are tracked from the first query onwards.
            GallerySortingGroupingDb_Impl.this.internalInitInvalidationTracker(connection);
         }

         @Override
         public void onPostMigrate(ResultData connection) {
            connection.getClass();
         }

         @Override
         public void onPreMigrate(ResultData connection) {
            connection.getClass();
            // Runs before migration steps touch the tables.
            DbUtils.prepareForMigration(connection);
         }

         @Override
         public SchemaValidation onValidateSchema(ResultData connection) {
            // Compares each table against the layout from createAllTables, in a fixed order, and
            // stops at the first mismatch. The leading numbers follow the primary key order: 1 and
            // 2 for source and persistentId, 0 for other columns.
            connection.getClass();
            Map columns = new LinkedHashMap();
            columns.put("source", new ColumnSpec(1, 1, "source", "TEXT", null, true));
            columns.put("persistentId", new ColumnSpec(2, 1, "persistentId", "TEXT", null, true));
            columns.put("mode", new ColumnSpec(0, 1, "mode", "TEXT", null, true));
            columns.put("order", new ColumnSpec(0, 1, "order", "TEXT", null, true));
            TableSpec expected = new TableSpec("DbFolderSorting", columns, new LinkedHashSet(), new LinkedHashSet());
            TableSpec found = TableSpecs.read("DbFolderSorting", connection);
            if (!expected.equals(found)) {
               // The message names the table and prints both the expected and the found layout, so
               // a mismatch can be diagnosed from the message alone.
               return new SchemaValidation(false, "DbFolderSorting(com.dalvavel.concepts.storage.DbFolderSorting).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               columns = new LinkedHashMap();
               columns.put("source", new ColumnSpec(1, 1, "source", "TEXT", null, true));
               columns.put("persistentId", new ColumnSpec(2, 1, "persistentId", "TEXT", null, true));
               columns.put("mode", new ColumnSpec(0, 1, "mode", "TEXT", null, true));
               columns.put("order", new ColumnSpec(0, 1, "order", "TEXT", null, true));
               expected = new TableSpec("DbFolderGrouping", columns, new LinkedHashSet(), new LinkedHashSet());
               found = TableSpecs.read("DbFolderGrouping", connection);
               if (!expected.equals(found)) {
                  return new SchemaValidation(false, "DbFolderGrouping(com.dalvavel.concepts.storage.DbFolderGrouping).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  columns = new LinkedHashMap();
                  columns.put("id", new ColumnSpec(1, 1, "id", "TEXT", null, true));
                  columns.put("originalName", new ColumnSpec(0, 1, "originalName", "TEXT", null, true));
                  columns.put("originalSource", new ColumnSpec(0, 1, "originalSource", "TEXT", null, true));
                  columns.put("originalFileSystemId", new ColumnSpec(0, 1, "originalFileSystemId", "TEXT", null, true));
                  expected = new TableSpec("DbTrashFile", columns, new LinkedHashSet(), new LinkedHashSet());
                  found = TableSpecs.read("DbTrashFile", connection);
                  if (!expected.equals(found)) {
                     return new SchemaValidation(false, "DbTrashFile(com.dalvavel.concepts.storage.DbTrashFile).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     columns = new LinkedHashMap();
                     columns.put("source", new ColumnSpec(1, 1, "source", "TEXT", null, true));
                     columns.put("collapsed", new ColumnSpec(0, 1, "collapsed", "INTEGER", null, true));
                     expected = new TableSpec("DbSidePanelState", columns, new LinkedHashSet(), new LinkedHashSet());
                     found = TableSpecs.read("DbSidePanelState", connection);
                     // Reaching this point means the first three tables already matched, so a
                     // match here passes the whole schema.
                     return (SchemaValidation)(!expected.equals(found) ? new SchemaValidation(false, "DbSidePanelState(com.dalvavel.concepts.storage.DbSidePanelState).\n Expected:\n" + expected + "\n Found:\n" + found) : new SchemaValidation(true, null));
                  }
               }
            }
         }
      };
   }

   @Override
   public Set<ClassRef> getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet();
   }

   @Override
   public Map<ClassRef, List<ClassRef>> getRequiredTypeConverterClasses() {
      // Each DAO reports its own converter list. A new DAO needs an entry here keyed by its
      // interface.
      Map converters = new LinkedHashMap<ClassRef, List<ClassRef>>();
      converters.put(ClassRefs.of(FolderSortingDao.class), FolderSortingDao_Impl.Companion.getRequiredConverters());
      converters.put(ClassRefs.of(FolderGroupingDao.class), FolderGroupingDao_Impl.Companion.getRequiredConverters());
      converters.put(ClassRefs.of(TrashFileNameDao.class), TrashFileNameDao_Impl.Companion.getRequiredConverters());
      converters.put(ClassRefs.of(SidePanelDao.class), SidePanelDao_Impl.Companion.getRequiredConverters());
      return converters;
   }

   @Override
   public FolderGroupingDao groupingDao() {
      return (FolderGroupingDao) this._folderGroupingDao.getValue();
   }

   @Override
   public SidePanelDao sidePanelDao() {
      return (SidePanelDao) this._sidePanelDao.getValue();
   }

   @Override
   public FolderSortingDao sortingDao() {
      return (FolderSortingDao) this._folderSortingDao.getValue();
   }

   @Override
   public TrashFileNameDao trashDao() {
      return (TrashFileNameDao) this._trashFileNameDao.getValue();
   }
}
