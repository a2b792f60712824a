/*
 * Stores one sort setting per folder in the DbFolderSorting table, keyed by a ProjectSource plus a
 * persistentId, with the mode and order beside them. The public save, get, update and delete
 * methods each pass the database and a small lambda object to RoomHelper.execute, and that lambda
 * leads to one of the static helpers. Each helper prepares a statement, binds values, steps it and
 * closes it. The private enum converters are shared by the insert adapter and the helpers, so
 * writes and reads use the same text form. Stored text that matches no constant makes the read
 * fail rather than default.
 */
package com.dalvavel.concepts.storage;

import com.dalvavel.concepts.storage.model.Order;
import com.dalvavel.concepts.storage.model.Sorting;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;
import unnamed.CoroutineErrors;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.TextHelpers;
import kotlin.reflect.KClass;

public final class FolderSortingDao_Impl implements FolderSortingDao {
   /**
    * Only exposes getRequiredConverters, which returns an empty list because this DAO maps its
    * enums to text itself.
    */
   public static final Companion Companion = new Companion(null);

   /**
    * Every operation runs against this database through RoomHelper.execute.
    */
   private final RoomDatabase __db;

   /**
    * Built once in the constructor and reused by every save.
    */
   private final EntityInsertAdapter __insertAdapterOfDbFolderSorting;

   public FolderSortingDao_Impl(final RoomDatabase __db) {
      this.__db = __db;
      // The placeholder positions 1 to 4 in bind must follow the column list in createQuery.
      // Changing one without the other writes values into the wrong columns.
      this.__insertAdapterOfDbFolderSorting = new EntityInsertAdapter() {
         @Override
         public void bind(SQLiteStatement statement, Object entity) {
            // An untyped entry point that casts and delegates, so passing anything other than a
            // DbFolderSorting throws ClassCastException.
            bind(statement, (DbFolderSorting) entity);
         }

         public void bind(SQLiteStatement statement, DbFolderSorting entity) {
            statement.bindText(1, FolderSortingDao_Impl.this.__ProjectSource_enumToString(entity.getSource()));
            statement.bindText(2, entity.getPersistentId());
            statement.bindText(3, FolderSortingDao_Impl.this.__Mode_enumToString(entity.getMode()));
            statement.bindText(4, FolderSortingDao_Impl.this.__Order_enumToString(entity.getOrder()));
         }

         @Override
         public String createQuery() {
            // INSERT OR REPLACE makes save an upsert: a row that clashes on a unique key is
            // replaced instead of rejected. The `order` column is quoted because ORDER is an SQL
            // keyword.
            return "INSERT OR REPLACE INTO `DbFolderSorting` (`source`,`persistentId`,`mode`,`order`) VALUES (?,?,?,?)";
         }
      };
   }

   /**
    * Stores a mode as its exact constant name. __Mode_stringToEnum accepts only these strings, so
    * renaming a constant makes rows saved earlier unreadable.
    */
   private String __Mode_enumToString(final Sorting.Mode _value) {
      switch (_value) {
         case Alphabetically:
            return "Alphabetically";
         case DateModified:
            return "DateModified";
         case DateCreated:
            return "DateCreated";
         default:
            Intrinsics.throwIllegalState();
            return null;
      }
   }

   /**
    * Picks a branch by hashCode and then confirms with equals, so a different string that shares a
    * hash still ends at fail. An unknown value such as "Name" reaches fail whichever branch its
    * hash selects. A null column value throws NullPointerException at hashCode.
    */
   private Sorting.Mode __Mode_stringToEnum(String _value) {
      int hash = _value.hashCode();
      if(hash != -2058806089) {
         if(hash != -768246939) {
            if(hash == -403476678) {
               if(_value.equals("DateCreated")) {
                  return Sorting.Mode.DateCreated;
               }
            }
         } else if(_value.equals("Alphabetically")) {
            return Sorting.Mode.Alphabetically;
         }
      } else if(_value.equals("DateModified")) {
         return Sorting.Mode.DateModified;
      }

      CoroutineErrors.fail("Can't convert value to enum, unknown value: " + _value);
      return null;
   }

   /**
    * The strings must match the ones __Order_stringToEnum tests for, or stored orders cannot be
    * read back.
    */
   private String __Order_enumToString(final Order _value) {
      switch (_value) {
         case Ascending:
            return "Ascending";
         case Descending:
            return "Descending";
         default:
            Intrinsics.throwIllegalState();
            return null;
      }
   }

   private Order __Order_stringToEnum(String _value) {
      if(Intrinsics.areEqual(_value, "Ascending")) {
         return Order.Ascending;
      } else if(Intrinsics.areEqual(_value, "Descending")) {
         return Order.Descending;
      } else {
         CoroutineErrors.fail(TextHelpers.concatTwo("Can't convert value to enum, unknown value: ", _value));
         return null;
      }
   }

   /**
    * These strings are written by save and are also bound in the WHERE clauses of get, update and
    * delete. A row is found only if both sides produce the same text.
    */
   private String __ProjectSource_enumToString(final ProjectSource _value) {
      switch (_value) {
         case LocalPrivate:
            return "LocalPrivate";
         case LocalPublic:
            return "LocalPublic";
         case GDrive:
            return "GDrive";
         case Trash:
            return "Trash";
         default:
            Intrinsics.throwIllegalState();
            return null;
      }
   }

   /**
    * Matching is exact and case-sensitive, so "gdrive" reaches fail. A null value throws
    * NullPointerException in the string switch.
    */
   private ProjectSource __ProjectSource_stringToEnum(String _value) {
      switch (_value) {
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

      CoroutineErrors.fail("Can't convert value to enum, unknown value: " + _value);
      return null;
   }

   /**
    * Static entry points used by the lambda objects. Each one supplies its own SQL text to the
    * matching private helper.
    */
   public static Unit saveLambda(FolderSortingDao_Impl impl, DbFolderSorting sorting, SQLiteConnection connection) {
      return save$lambda$0(impl, sorting, connection);
   }

   /**
    * Changes persistentId to newId only on the row matching source and oldId. If no row matches,
    * the table is left as it was and no error is raised.
    */
   public static Unit updateLambda(String newId, FolderSortingDao_Impl impl, ProjectSource source, String oldId,
         SQLiteConnection connection) {
      return update$lambda$0("UPDATE dbFolderSorting SET persistentId = ? WHERE source = ? AND persistentId = ?", newId,
            impl, source, oldId, connection);
   }

   /**
    * LIMIT 1 means at most one row is read, even if several rows share the key.
    */
   public static DbFolderSorting getLambda(FolderSortingDao_Impl impl, ProjectSource source, String persistentId,
         SQLiteConnection connection) {
      return get$lambda$0("SELECT * from dbFolderSorting WHERE source = ? AND persistentId = ? LIMIT 1", impl, source,
            persistentId, connection);
   }

   public static Unit deleteLambda(FolderSortingDao_Impl impl, ProjectSource source, String persistentId,
         SQLiteConnection connection) {
      return delete$lambda$0("DELETE from dbFolderSorting WHERE source = ? AND persistentId = ?", impl, source,
            persistentId, connection);
   }

   /**
    * The statement is closed in finally even when binding or stepping throws. Any error then
    * passes through rethrow unchanged.
    */
   private static final Unit delete$lambda$0(String sql, FolderSortingDao_Impl impl, ProjectSource source,
         String persistentId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            statement.bindText(1, impl.__ProjectSource_enumToString(source));
            statement.bindText(2, persistentId);
            // A single step runs the DELETE. Zero matching rows is not an error.
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   private static final DbFolderSorting get$lambda$0(String sql, FolderSortingDao_Impl impl, ProjectSource source,
         String persistentId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         DbFolderSorting result;
         try {
            statement.bindText(1, impl.__ProjectSource_enumToString(source));
            statement.bindText(2, persistentId);
            // Column indices are looked up by name instead of being assumed from the SELECT *
            // order. A missing column throws before any row is read.
            int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int persistentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "persistentId");
            int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
            int orderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
            // step returns false when no row matches, which gives a null result.
            if (statement.step()) {
               // All four columns go through the converters. One unknown stored string makes the
               // whole get fail instead of returning a partial setting.
               ProjectSource rowSource = impl.__ProjectSource_stringToEnum(statement.getText(sourceIndex));
               String rowPersistentId = statement.getText(persistentIdIndex);
               Sorting.Mode mode = impl.__Mode_stringToEnum(statement.getText(modeIndex));
               Order order = impl.__Order_stringToEnum(statement.getText(orderIndex));
               result = new DbFolderSorting(rowSource, rowPersistentId, mode, order);
            } else {
               result = null;
            }
         } finally {
            statement.close();
         }
         return result;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   private static final Unit save$lambda$0(FolderSortingDao_Impl impl, DbFolderSorting sorting,
         SQLiteConnection connection) {
      // The adapter built in the constructor handles both binding and the INSERT OR REPLACE.
      impl.__insertAdapterOfDbFolderSorting.insert(connection, sorting);
      return Unit.INSTANCE;
   }

   private static final Unit update$lambda$0(String sql, String newId, FolderSortingDao_Impl impl,
         ProjectSource source, String oldId, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(sql);
         try {
            // Values are bound in placeholder order: newId for SET first, then source and oldId
            // for WHERE. For example, update(GDrive, "a", "b") binds "b", "GDrive", "a".
            statement.bindText(1, newId);
            statement.bindText(2, impl.__ProjectSource_enumToString(source));
            statement.bindText(3, oldId);
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   /**
    * Casting to the unchecked type parameter lets any Throwable, checked ones included, leave the
    * lambdas as it is, without wrapping. Callers write throw rethrow(...) so their bodies
    * type-check, but the method itself never returns.
    */
   private static final <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
      throw (T)error;
   }

   @Override
   public Object delete(ProjectSource source, String persistentId, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> deleteLambda(this, source, persistentId, c), $completion);
      // The suspension marker is passed through so the caller suspends. Any completed value is
      // replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }

   @Override
   public Object get(ProjectSource source, String persistentId, Continuation<? super DbFolderSorting> $completion) {
      // Returns RoomHelper's result directly, which is the found row, null, or the suspension
      // marker. It passes the flags true, false, whereas the three writes pass false, true.
      return DBUtil.performSuspending(this.__db, true, false, c -> getLambda(this, source, persistentId, c), $completion);
   }

   @Override
   public Object save(DbFolderSorting sorting, Continuation<? super Unit> $completion) {
      // Same pattern as delete: the marker passes through, otherwise the result is Unit.
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> saveLambda(this, sorting, c), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }

   @Override
   public Object update(ProjectSource source, String oldId, String newId, Continuation<? super Unit> $completion) {
      // The lambda carries newId ahead of the key values, the same order update$lambda$0 binds
      // them.
      Object result = DBUtil.performSuspending(this.__db, false, true, c -> updateLambda(newId, this, source, oldId, c), $completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final List<KClass<?>> getRequiredConverters() {
         return EmptyList.INSTANCE;
      }
   }

   /**
    * Maps each enum constant's ordinal to a 1-based case number for ProjectSource, Sorting.Mode
    * and Order, in declaration order.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;
      public static final int[] $EnumSwitchMapping$1;
      public static final int[] $EnumSwitchMapping$2;

      static {
         // Sized to the enum's constant count, so any slot left unset stays 0.
         int[] sourceMapping = new int[ProjectSource.values().length];
         try {
            sourceMapping[ProjectSource.LocalPrivate.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            sourceMapping[ProjectSource.LocalPublic.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            sourceMapping[ProjectSource.GDrive.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            sourceMapping[ProjectSource.Trash.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = sourceMapping;
         int[] modeMapping = new int[Sorting.Mode.values().length];
         try {
            modeMapping[Sorting.Mode.Alphabetically.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            modeMapping[Sorting.Mode.DateModified.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            modeMapping[Sorting.Mode.DateCreated.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$1 = modeMapping;
         int[] orderMapping = new int[Order.values().length];
         try {
            orderMapping[Order.Ascending.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            orderMapping[Order.Descending.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$2 = orderMapping;
      }
   }
}
