/*
 * Implements FolderGroupingDao over a RoomDatabase. Each public method hands its work to
 * CoroutinesRoom.execute. The static lambda methods pair each operation's fixed SQL with a run
 * helper, which compiles, binds, steps and closes a statement on the given connection. Enums are
 * stored as text: the enumToString helpers pick a name by ordinal when writing, and the
 * stringToEnum helpers map stored text back, failing on text they don't know. Saves go through an
 * insert adapter built in the constructor.
 */
package com.dalvavel.concepts.storage;

import com.dalvavel.concepts.storage.model.GroupingMode;
import com.dalvavel.concepts.storage.model.Order;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineErrors;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.collections.EmptyList;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.TextHelpers;
import androidx.room.util.DBUtil;

public final class FolderGroupingDao_Impl implements FolderGroupingDao {
   public static final Companion Companion = new Companion(null);
   private final RoomDatabase __db;
   /**
    * Used only by runSaveGroup, one entity per insert.
    */
   private final EntityInsertAdapter __insertAdapterOfDbFolderGrouping;

   public FolderGroupingDao_Impl(RoomDatabase database) {
      this.__db = database;
      // The adapter binds an entity's four fields, with enums as text, into the INSERT statement
      // it supplies.
      this.__insertAdapterOfDbFolderGrouping = new EntityInsertAdapter() {
         @Override
         public void bind(SQLiteStatement statement, Object entity) {
            // Untyped bridge: an entity that isn't a DbFolderGrouping fails this cast.
            bind(statement, (DbFolderGrouping) entity);
         }

         public void bind(SQLiteStatement statement, DbFolderGrouping entity) {
            // Parameter indexes 1 to 4 follow the column list in createQuery; reorder both
            // together or values land in the wrong columns.
            statement.bindText(1, FolderGroupingDao_Impl.this.__ProjectSource_enumToString(entity.getSource()));
            statement.bindText(2, entity.getPersistentId());
            statement.bindText(3, FolderGroupingDao_Impl.this.__GroupingMode_enumToString(entity.getMode()));
            statement.bindText(4, FolderGroupingDao_Impl.this.__Order_enumToString(entity.getOrder()));
         }

         @Override
         public String createQuery() {
            // OR REPLACE makes a save that breaks a uniqueness constraint replace the conflicting
            // row instead of failing.
            return "INSERT OR REPLACE INTO `DbFolderGrouping` (`source`,`persistentId`,`mode`,`order`) VALUES (?,?,?,?)";
         }
      };
   }

   /**
    * Chooses the stored name by ordinal, so the text depends on GroupingMode's declaration order:
    * ordinal 2 gives "Folder" and 3 gives "None". Reading maps names back by name, so reordering
    * the enum would make existing rows read back as different modes.
    */
   private final String __GroupingMode_enumToString(GroupingMode mode) {
      int index = mode.ordinal();
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  // An ordinal past 3 belongs to a constant with no stored name.
                  Intrinsics.throwIllegalState();
                  return null;
               } else {
                  return "None";
               }
            } else {
               return "Folder";
            }
         } else {
            return "DateCreated";
         }
      } else {
         return "DateModified";
      }
   }

   /**
    * Reverse of the mapping above, by name rather than ordinal. Text that matches no case goes to
    * CoroutineErrors.fail with the value in its message. A null value throws NullPointerException
    * at the switch before any case is tried.
    */
   private final GroupingMode __GroupingMode_stringToEnum(String value) {
      switch (value) {
         case "DateModified":
            return GroupingMode.DateModified;
         case "DateCreated":
            return GroupingMode.DateCreated;
         case "None":
            return GroupingMode.None;
         case "Folder":
            return GroupingMode.Folder;
         default:
            break;
      }

      CoroutineErrors.fail("Can't convert value to enum, unknown value: ".concat(value));
      return null;
   }

   /**
    * Ordinal 0 is stored as "Ascending" and 1 as "Descending"; any other ordinal has no name.
    */
   private final String __Order_enumToString(Order order) {
      int index = order.ordinal();
      if (index != 0) {
         if (index != 1) {
            Intrinsics.throwIllegalState();
            return null;
         } else {
            return "Descending";
         }
      } else {
         return "Ascending";
      }
   }

   /**
    * Tests each name in turn instead of switching; unmatched text goes to the same failure call as
    * the other conversions.
    */
   private final Order __Order_stringToEnum(String value) {
      if (Intrinsics.areEqual(value, "Ascending")) {
         return Order.Ascending;
      } else if (Intrinsics.areEqual(value, "Descending")) {
         return Order.Descending;
      } else {
         CoroutineErrors.fail(TextHelpers.concatTwo("Can't convert value to enum, unknown value: ", value));
         return null;
      }
   }

   /**
    * Ordinals 0 to 3 map to LocalPrivate, LocalPublic, GDrive and Trash. This text is both stored
    * in the source column and bound in every WHERE clause, so a query matches only rows written
    * with the same mapping.
    */
   private final String __ProjectSource_enumToString(ProjectSource source) {
      int index = source.ordinal();
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  Intrinsics.throwIllegalState();
                  return null;
               } else {
                  return "Trash";
               }
            } else {
               return "GDrive";
            }
         } else {
            return "LocalPublic";
         }
      } else {
         return "LocalPrivate";
      }
   }

   /**
    * Unknown or renamed source names take the same failure path as the mode conversion, and null
    * text throws at the switch.
    */
   private final ProjectSource __ProjectSource_stringToEnum(String value) {
      switch (value) {
         case "LocalPrivate":
            return ProjectSource.LocalPrivate;
         case "LocalPublic":
            return ProjectSource.LocalPublic;
         case "Trash":
            return ProjectSource.Trash;
         case "GDrive":
            return ProjectSource.GDrive;
         default:
            break;
      }

      CoroutineErrors.fail("Can't convert value to enum, unknown value: ".concat(value));
      return null;
   }

   /**
    * Each static entry point pairs its fixed SQL with a run helper and takes the connection last.
    * The table name's case varies between statements, which SQLite ignores for identifiers.
    */
   public static Unit deleteInTransaction$lambda$2(FolderGroupingDao_Impl impl, ProjectSource source, String persistentId, SQLiteConnection connection) {
      return runDelete("DELETE from dbfoldergrouping WHERE source = ? AND persistentId = ?", impl, source, persistentId, connection);
   }

   /**
    * LIMIT 1 keeps at most one row even if the pair matches several.
    */
   public static DbFolderGrouping getGroupingInTransaction$lambda$4(FolderGroupingDao_Impl impl, ProjectSource source, String persistentId, SQLiteConnection connection) {
      return runGetGrouping("SELECT * from dbFolderGrouping WHERE source = ? AND persistentId = ? LIMIT 1", impl, source, persistentId, connection);
   }

   public static Unit saveGroupInTransaction$lambda$6(FolderGroupingDao_Impl impl, DbFolderGrouping grouping, SQLiteConnection connection) {
      return runSaveGroup(impl, grouping, connection);
   }

   /**
    * newPersistentId comes first because it fills the SET placeholder, which is bound before the
    * WHERE ones.
    */
   public static Unit updateInTransaction$lambda$8(String newPersistentId, FolderGroupingDao_Impl impl, ProjectSource source, String oldPersistentId, SQLiteConnection connection) {
      return runUpdate("UPDATE dbFolderGrouping SET persistentId = ? WHERE source = ? AND persistentId = ?", newPersistentId, impl, source, oldPersistentId, connection);
   }

   /**
    * The statement is closed in finally even if binding or stepping fails, and any throwable is
    * rethrown unchanged. Deleting a pair with no matching row changes nothing and still returns
    * Unit.
    */
   private static final Unit runDelete(String sql, FolderGroupingDao_Impl impl, ProjectSource source, String persistentId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            statement.bindText(1, impl.__ProjectSource_enumToString(source));
            statement.bindText(2, persistentId);
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Column indexes are looked up by name before stepping, so reading doesn't depend on the
    * table's column order, and a missing column throws here. For example, (GDrive, "abc") binds
    * "GDrive" and "abc"; a found row's four text columns become a DbFolderGrouping.
    */
   private static final DbFolderGrouping runGetGrouping(String sql, FolderGroupingDao_Impl impl, ProjectSource source, String persistentId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         DbFolderGrouping grouping;
         try {
            statement.bindText(1, impl.__ProjectSource_enumToString(source));
            statement.bindText(2, persistentId);
            int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int persistentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "persistentId");
            int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
            int orderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
            // step returns false when no row matches, which is the only way this method returns
            // null.
            if (statement.step()) {
               grouping = new DbFolderGrouping(impl.__ProjectSource_stringToEnum(statement.getText(sourceIndex)), statement.getText(persistentIdIndex), impl.__GroupingMode_stringToEnum(statement.getText(modeIndex)), impl.__Order_stringToEnum(statement.getText(orderIndex)));
            } else {
               grouping = null;
            }
         } finally {
            statement.close();
         }
         return grouping;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Unlike the other helpers, this one has no try block; errors from the adapter propagate as
    * thrown.
    */
   private static final Unit runSaveGroup(FolderGroupingDao_Impl impl, DbFolderGrouping grouping, SQLiteConnection connection) {
      impl.__insertAdapterOfDbFolderGrouping.insert(connection, grouping);
      return Unit.INSTANCE;
   }

   /**
    * Only rows whose source and old ID both match receive the new ID.
    */
   private static final Unit runUpdate(String sql, String newPersistentId, FolderGroupingDao_Impl impl, ProjectSource source, String oldPersistentId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            statement.bindText(1, newPersistentId);
            statement.bindText(2, impl.__ProjectSource_enumToString(source));
            statement.bindText(3, oldPersistentId);
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public Object delete(ProjectSource source, String persistentId, Continuation<? super Unit> continuation) {
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> deleteInTransaction$lambda$2(this, source, persistentId, c), continuation);
      // If execute suspends, its marker is passed up so the caller suspends too; any other result
      // is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object getGrouping(ProjectSource source, String persistentId, Continuation<? super DbFolderGrouping> continuation) {
      // The result goes back unchanged: a DbFolderGrouping, null when no row matches, or the
      // suspension marker.
      return DBUtil.performSuspending(this.__db, true, false, c -> getGroupingInTransaction$lambda$4(this, source, persistentId, c), continuation);
   }

   @Override
   public Object saveGroup(DbFolderGrouping grouping, Continuation<? super Unit> continuation) {
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> saveGroupInTransaction$lambda$6(this, grouping, c), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public Object update(ProjectSource source, String oldPersistentId, String newPersistentId, Continuation<? super Unit> continuation) {
      // newPersistentId leads the callable's arguments, in the same order updateInTransaction
      // takes them.
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> updateInTransaction$lambda$8(newPersistentId, this, source, oldPersistentId, c), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown as is. The declared
      // RuntimeException return type only lets callers write "throw rethrow(...)", which satisfies
      // flow analysis.
      throw (T) thrown;
   }

   /**
    * getRequiredConverters returns an empty list because this class converts its enums to and from
    * text itself.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<KClass<?>> getRequiredConverters() {
         return EmptyList.INSTANCE;
      }
   }

   /**
    * Maps each enum's ordinal to a 1-based case number: source first, then mode, then order. Each
    * assignment catches NoSuchFieldError, so a constant absent from the enum at run time leaves
    * its slot at 0 instead of failing class initialization.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;
      public static final int[] $EnumSwitchMapping$1;
      public static final int[] $EnumSwitchMapping$2;

      static {
         // Sized from values() so every ordinal has a slot; slots left unfilled stay 0.
         int[] sourceMapping = new int[ProjectSource.values().length];
         try {
            sourceMapping[ProjectSource.LocalPrivate.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            sourceMapping[ProjectSource.LocalPublic.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            sourceMapping[ProjectSource.GDrive.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            sourceMapping[ProjectSource.Trash.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         $EnumSwitchMapping$0 = sourceMapping;
         int[] modeMapping = new int[GroupingMode.values().length];
         try {
            modeMapping[GroupingMode.DateModified.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            modeMapping[GroupingMode.DateCreated.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            modeMapping[GroupingMode.Folder.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            modeMapping[GroupingMode.None.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         $EnumSwitchMapping$1 = modeMapping;
         int[] orderMapping = new int[Order.values().length];
         try {
            orderMapping[Order.Ascending.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            orderMapping[Order.Descending.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         $EnumSwitchMapping$2 = orderMapping;
      }
   }
}
