/*
 * Backs a Room SQLite database with four tables: per-folder sorting settings and per-folder
 * grouping settings, each keyed by source and persistent id; trash entries keyed by id; and
 * per-source collapsed flags for the side panel. The constructor stores one lazy holder per DAO,
 * and each accessor at the end of the class builds its DAO on first use by handing this database
 * to the DAO implementation's constructor. Schema work goes through the anonymous open delegate,
 * which creates or drops the tables, checks the on-disk layout against expected column lists, and
 * sets up invalidation tracking when a connection opens. The four table names are repeated in
 * clearing, tracking, creation, dropping and validation, so all of these lists must stay in step.
 */
package com.dalvavel.concepts.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import kotlin.reflect.KClass;
import androidx.room.migration.AutoMigrationSpec;
import kotlin.jvm.internal.Reflection;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import kotlin.LazyKt;
import androidx.room.util.TableInfo;
import kotlin.Lazy;

public final class GallerySortingGroupingDb_Impl extends GallerySortingGroupingDb {
   /**
    * Each Lazy holds one DAO that is built at most once. Kotlin's default lazy mode is
    * synchronized, so concurrent callers of an accessor receive the same instance.
    */
   private final Lazy _folderSortingDao;
   private final Lazy _folderGroupingDao;
   private final Lazy _trashFileNameDao;
   private final Lazy _sidePanelDao;

   /**
    * Only factory lambdas are stored here, so constructing the database builds no DAO objects
    * until an accessor is first called.
    */
   public GallerySortingGroupingDb_Impl() {
      final kotlin.jvm.functions.Function0 sortingFactory = () -> createFolderSortingDao(this);
      _folderSortingDao = LazyKt.lazy(sortingFactory);
      final kotlin.jvm.functions.Function0 groupingFactory = () -> createFolderGroupingDao(this);
      _folderGroupingDao = LazyKt.lazy(groupingFactory);
      final kotlin.jvm.functions.Function0 trashFactory = () -> createTrashFileNameDao(this);
      _trashFileNameDao = LazyKt.lazy(trashFactory);
      final kotlin.jvm.functions.Function0 sidePanelFactory = () -> createSidePanelDao(this);
      _sidePanelDao = LazyKt.lazy(sidePanelFactory);
   }

   /**
    * The four private helpers and the four public create methods form a two-step chain: each
    * constructor lambda calls a create method, which calls its helper, which constructs the DAO
    * implementation with this database.
    */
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

   /**
    * Clears the same four tables that createAllTables makes. A table added to the schema but left
    * out of this list would keep its rows when the database is cleared.
    */
   @Override
   public void clearAllTables() {
      performClear(false, "DbFolderSorting", "DbFolderGrouping", "DbTrashFile", "DbSidePanelState");
   }

   @Override
   public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> migrationSpecs) {
      // getClass() throws NullPointerException when the map is null. Otherwise the specs are not
      // used, because no auto migrations exist and the list is always empty.
      migrationSpecs.getClass();
      return new ArrayList();
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // The tracker watches the four tables by name. The two empty maps add no extra table or view
      // mappings.
      return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "DbFolderSorting", "DbFolderGrouping", "DbTrashFile", "DbSidePanelState");
   }

   @Override
   public RoomOpenDelegate createOpenDelegate() {
      // Opens at schema version 3. The first hash string is also written into room_master_table by
      // createAllTables, so the two strings must stay identical.
      return new RoomOpenDelegate(3, "fd17cb909721f1661ea01a7c0a07e2eb", "78efd075327a5cb5c465e5520ec6ba1b") {
         @Override
         public void createAllTables(SQLiteConnection connection) {
            connection.getClass();
            // The sorting and grouping tables have the same layout. Because of the composite
            // primary key, there is one row per (source, persistentId) pair. `order` is
            // backtick-quoted because ORDER is an SQL keyword.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DbFolderSorting` (`source` TEXT NOT NULL, `persistentId` TEXT NOT NULL, `mode` TEXT NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`source`, `persistentId`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DbFolderGrouping` (`source` TEXT NOT NULL, `persistentId` TEXT NOT NULL, `mode` TEXT NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`source`, `persistentId`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DbTrashFile` (`id` TEXT NOT NULL, `originalName` TEXT NOT NULL, `originalSource` TEXT NOT NULL, `originalFileSystemId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DbSidePanelState` (`source` TEXT NOT NULL, `collapsed` INTEGER NOT NULL, PRIMARY KEY(`source`))");
            // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that
            // row when creation runs again instead of failing on the key.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd17cb909721f1661ea01a7c0a07e2eb')");
         }

         @Override
         public void dropAllTables(SQLiteConnection connection) {
            connection.getClass();
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DbFolderSorting`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DbFolderGrouping`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DbTrashFile`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DbSidePanelState`");
         }

         @Override
         public void onCreate(SQLiteConnection connection) {
            connection.getClass();
         }

         @Override
         public void onOpen(SQLiteConnection connection) {
            connection.getClass();
            // Hands the freshly opened connection to the tracker so that its tracking of the four
            // tables is set up on this connection.
            GallerySortingGroupingDb_Impl.this.internalInitInvalidationTracker(connection);
         }

         @Override
         public void onPostMigrate(SQLiteConnection connection) {
            connection.getClass();
         }

         @Override
         public void onPreMigrate(SQLiteConnection connection) {
            connection.getClass();
            // Runs before any migration steps. onPostMigrate, by contrast, does nothing beyond the
            // null check.
            DBUtil.dropFtsSyncTriggers(connection);
         }

         // Checks the tables in a fixed order and returns at the first mismatch. For example, if
         // DbFolderGrouping lacked `order`, the result would be false with an Expected/Found
         // message, and DbTrashFile and DbSidePanelState would never be read. The result is true,
         // with a null message, only when all four tables match.
         @Override
         public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            connection.getClass();
            Map columns = new LinkedHashMap();
            // The Column arguments are name, type, not-null flag, primary-key position, default
            // value and a final 1. Positions 1 and 2 follow the PRIMARY KEY(`source`,
            // `persistentId`) order, and 0 marks a column outside the key.
            columns.put("source", new TableInfo.Column("source", "TEXT", true, 1, null, 1));
            columns.put("persistentId", new TableInfo.Column("persistentId", "TEXT", true, 2, null, 1));
            columns.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
            columns.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, 1));
            TableInfo expected = new TableInfo("DbFolderSorting", columns, new LinkedHashSet(), new LinkedHashSet());
            TableInfo found = TableInfo.Companion.read(connection, "DbFolderSorting");
            if (!expected.equals(found)) {
               return new RoomOpenDelegate.ValidationResult(false, "DbFolderSorting(com.dalvavel.concepts.storage.DbFolderSorting).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               columns = new LinkedHashMap();
               columns.put("source", new TableInfo.Column("source", "TEXT", true, 1, null, 1));
               columns.put("persistentId", new TableInfo.Column("persistentId", "TEXT", true, 2, null, 1));
               columns.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
               columns.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, 1));
               expected = new TableInfo("DbFolderGrouping", columns, new LinkedHashSet(), new LinkedHashSet());
               found = TableInfo.Companion.read(connection, "DbFolderGrouping");
               if (!expected.equals(found)) {
                  return new RoomOpenDelegate.ValidationResult(false, "DbFolderGrouping(com.dalvavel.concepts.storage.DbFolderGrouping).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  columns = new LinkedHashMap();
                  // id is the table's only key column, so its position is 1 and every other column
                  // is 0.
                  columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                  columns.put("originalName", new TableInfo.Column("originalName", "TEXT", true, 0, null, 1));
                  columns.put("originalSource", new TableInfo.Column("originalSource", "TEXT", true, 0, null, 1));
                  columns.put("originalFileSystemId", new TableInfo.Column("originalFileSystemId", "TEXT", true, 0, null, 1));
                  expected = new TableInfo("DbTrashFile", columns, new LinkedHashSet(), new LinkedHashSet());
                  found = TableInfo.Companion.read(connection, "DbTrashFile");
                  if (!expected.equals(found)) {
                     return new RoomOpenDelegate.ValidationResult(false, "DbTrashFile(com.dalvavel.concepts.storage.DbTrashFile).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     columns = new LinkedHashMap();
                     columns.put("source", new TableInfo.Column("source", "TEXT", true, 1, null, 1));
                     // The INTEGER NOT NULL type here must match the CREATE statement. If the two
                     // disagree, validation fails whenever a database opens.
                     columns.put("collapsed", new TableInfo.Column("collapsed", "INTEGER", true, 0, null, 1));
                     expected = new TableInfo("DbSidePanelState", columns, new LinkedHashSet(), new LinkedHashSet());
                     found = TableInfo.Companion.read(connection, "DbSidePanelState");
                     // The last table check is folded into a single conditional expression. On
                     // success it returns true with a null message.
                     return (RoomOpenDelegate.ValidationResult)(!expected.equals(found) ? new RoomOpenDelegate.ValidationResult(false, "DbSidePanelState(com.dalvavel.concepts.storage.DbSidePanelState).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenDelegate.ValidationResult(true, null));
                  }
               }
            }
         }
      };
   }

   @Override
   public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
      // No auto-migration spec classes are required, which matches the empty list returned by
      // createAutoMigrations.
      return new LinkedHashSet();
   }

   @Override
   public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
      Map converters = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
      // Maps each DAO interface's Kotlin class to the converter list reported by the companion of
      // its implementation.
      converters.put(Reflection.getOrCreateKotlinClass(FolderSortingDao.class), FolderSortingDao_Impl.Companion.getRequiredConverters());
      converters.put(Reflection.getOrCreateKotlinClass(FolderGroupingDao.class), FolderGroupingDao_Impl.Companion.getRequiredConverters());
      converters.put(Reflection.getOrCreateKotlinClass(TrashFileNameDao.class), TrashFileNameDao_Impl.Companion.getRequiredConverters());
      converters.put(Reflection.getOrCreateKotlinClass(SidePanelDao.class), SidePanelDao_Impl.Companion.getRequiredConverters());
      return converters;
   }

   @Override
   public FolderGroupingDao groupingDao() {
      // The first call runs the stored factory and builds the DAO; later calls return that same
      // instance, cast to the interface type.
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
