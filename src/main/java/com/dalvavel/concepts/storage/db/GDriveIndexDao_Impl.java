/*
 * Stores the Drive index in a database. Each interface method hands DbUtil.execute a callback
 * object, which later calls one of the public static run methods with an SQLiteConnection; that
 * method runs a fixed SQL string through a private helper. Reads pass the flags true, false and
 * writes pass false, true. Queries map gdrive_index rows to DbGDriveIndexEntry and the
 * gdrive_index_state row with id 0 to DbGDriveIndexState. Writes go through two insert adapters
 * that are built once in the constructor and shared by all calls. Every prepared statement is
 * closed in a finally block, whether the step succeeds or throws.
 */
package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class GDriveIndexDao_Impl implements GDriveIndexDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Every call runs against this database. No locking happens in this class, so concurrent calls
     * share it directly.
     */
    private final RoomDatabase __db;
    /**
     * Writes DbGDriveIndexEntry rows with INSERT OR REPLACE, so an upsert that clashes on a key
     * replaces the stored row instead of failing.
     */
    private final EntityInsertAdapter __insertAdapterOfDbGDriveIndexEntry;
    /**
     * Does the same replacing insert for the state table, which lets setState overwrite the stored
     * state row.
     */
    private final EntityInsertAdapter __insertAdapterOfDbGDriveIndexState;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared list held by ConverterHolder rather than a list owned by this DAO.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Both adapters are created here once and reused by every upsertEntries and setState call.
     */
    public GDriveIndexDao_Impl(RoomDatabase database) {
        this.__db = database;
        __insertAdapterOfDbGDriveIndexEntry = new GDriveIndexDao_Impl$1();
        __insertAdapterOfDbGDriveIndexState = new GDriveIndexDao_Impl$2();
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object getEntry(String str, Continuation<? super DbGDriveIndexEntry> continuation) {
        // The result is the entry, null when no row matches, or the suspension marker if the read
        // had to suspend. the lambda carries the id into the query callback.
        return DBUtil.performSuspending(this.__db, true, false, c -> runGetEntry(str, c), continuation);
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object getChildren(String str, Continuation<? super List<DbGDriveIndexEntry>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, c -> (List<DbGDriveIndexEntry>) runGetChildren(str, c), continuation);
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object upsertEntries(final List<DbGDriveIndexEntry> list, Continuation<? super Unit> continuation) {
        // Only the suspension marker is checked. When the write finishes without suspending, the
        // callback's value is dropped and Unit is returned, as a Unit-returning suspend function
        // must.
        if (CoroutineSingletons.COROUTINE_SUSPENDED == DBUtil.performSuspending(this.__db, false, true, c -> runUpsertEntries(this, list, c), continuation)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object deleteEntry(String str, Continuation<? super Unit> continuation) {
        if (CoroutineSingletons.COROUTINE_SUSPENDED == DBUtil.performSuspending(this.__db, false, true, c -> runDeleteEntry(str, c), continuation)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object deleteEntriesByParent(String str, Continuation<? super Unit> continuation) {
        // Deletes one level only: rows whose parentId is one of the deleted children stay, because
        // the SQL filters on parentId alone.
        if (CoroutineSingletons.COROUTINE_SUSPENDED == DBUtil.performSuspending(this.__db, false, true, c -> runDeleteEntriesByParent(str, c), continuation)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object clearAllEntries(Continuation<? super Unit> continuation) {
        // Removes every gdrive_index row but leaves gdrive_index_state untouched, so the saved
        // page token and scan time survive a clear.
        if (CoroutineSingletons.COROUTINE_SUSPENDED == DBUtil.performSuspending(this.__db, false, true, c -> runClearAllEntries(c), continuation)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object getState(Continuation<? super DbGDriveIndexState> continuation) {
        // Yields null until setState has stored a row with id 0, because the query reads only that
        // id.
        return DBUtil.performSuspending(this.__db, true, false, c -> runGetState(c), continuation);
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object setState(final DbGDriveIndexState dbGDriveIndexState, Continuation<? super Unit> continuation) {
        // Replaces the whole state row. A state with an id other than 0 is stored, but getState
        // never reads it back.
        if (CoroutineSingletons.COROUTINE_SUSPENDED == DBUtil.performSuspending(this.__db, false, true, c -> runSetState(this, dbGDriveIndexState, c), continuation)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GDriveIndexDao
    public Object count(Continuation<? super Integer> continuation) {
        // The count covers gdrive_index entries only, not the state table.
        return DBUtil.performSuspending(this.__db, true, false, c -> runCount(c), continuation);
    }

    // Entry points run on the database connection by the callbacks passed to DbUtil.execute.
    public static int runCount(SQLiteConnection connection) {
        return count$lambda$0("SELECT COUNT(*) FROM gdrive_index", connection);
    }

    public static Unit runUpsertEntries(GDriveIndexDao_Impl dao, List list, SQLiteConnection connection) {
        return upsertEntries$lambda$0(dao, list, connection);
    }

    public static Unit runDeleteEntriesByParent(String parentId, SQLiteConnection connection) {
        return deleteEntriesByParent$lambda$0("DELETE FROM gdrive_index WHERE parentId = ?", parentId, connection);
    }

    public static Unit runSetState(GDriveIndexDao_Impl dao, DbGDriveIndexState state, SQLiteConnection connection) {
        return setState$lambda$0(dao, state, connection);
    }

    public static DbGDriveIndexEntry runGetEntry(String gdriveFileId, SQLiteConnection connection) {
        return getEntry$lambda$0("SELECT * FROM gdrive_index WHERE gdriveFileId = ?", gdriveFileId, connection);
    }

    public static List runGetChildren(String parentId, SQLiteConnection connection) {
        return getChildren$lambda$0("SELECT * FROM gdrive_index WHERE parentId = ?", parentId, connection);
    }

    public static DbGDriveIndexState runGetState(SQLiteConnection connection) {
        return getState$lambda$0("SELECT * FROM gdrive_index_state WHERE id = 0", connection);
    }

    public static Unit runDeleteEntry(String gdriveFileId, SQLiteConnection connection) {
        return deleteEntry$lambda$0("DELETE FROM gdrive_index WHERE gdriveFileId = ?", gdriveFileId, connection);
    }

    public static Unit runClearAllEntries(SQLiteConnection connection) {
        return clearAllEntries$lambda$0("DELETE FROM gdrive_index", connection);
    }

    private static final Unit clearAllEntries$lambda$0(String sql, SQLiteConnection connection) {
        try {
            // Prepare sits inside the outer try, so a failing prepare is also routed through
            // rethrow.
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow lets a checked exception from prepare or step escape even though
            // runClearAllEntries declares no throws clause.
            throw rethrow(throwable);
        }
    }

    private static final int count$lambda$0(String sql, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // COUNT(*) returns one row, so step normally succeeds. The 64-bit count is narrowed to
            // int, and 0 is returned only if no row comes back.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final Unit deleteEntriesByParent$lambda$0(String sql, String parentId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Parameter indexes start at 1, and the single ? takes parentId. One step runs the
            // delete, which yields no rows.
            statement.bindText(1, parentId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteEntry$lambda$0(String sql, String gdriveFileId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, gdriveFileId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static final List<DbGDriveIndexEntry> getChildren$lambda$0(String sql, String parentId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        List<DbGDriveIndexEntry> result;
        try {
            statement.bindText(1, parentId);
            // All column indexes are resolved by name before any row is read. A result missing one
            // of these columns therefore throws before the list is filled, not part way through
            // it.
            int gdriveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gdriveFileId");
            int parentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int isFolderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFolder");
            int createdDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdDate");
            int modifiedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedDate");
            int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
            int headRevisionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headRevisionId");
            // The list starts empty, so a parent with no children yields an empty list, never
            // null.
            result = new ArrayList<>();
            while (statement.step()) {
                String gdriveFileId = statement.getText(gdriveFileIdIndex);
                String entryParentId = statement.getText(parentIdIndex);
                String name = statement.getText(nameIndex);
                // Any non-zero value reads as true: 1 gives true and 0 gives false, matching the
                // 1L/0L that the entry adapter writes.
                boolean isFolder = (int) statement.getLong(isFolderIndex) != 0;
                String createdDate = statement.getText(createdDateIndex);
                String modifiedDate = statement.getText(modifiedDateIndex);
                long size = statement.getLong(sizeIndex);
                // headRevisionId is the only column checked for NULL. The entry adapter binds
                // every other text column as a string.
                String headRevisionId = statement.isNull(headRevisionIdIndex) ? null : statement.getText(headRevisionIdIndex);
                result.add(new DbGDriveIndexEntry(gdriveFileId, entryParentId, name, isFolder, createdDate, modifiedDate, size, headRevisionId));
            }
        } finally {
            statement.close();
        }
        return result;
    }

    private static final DbGDriveIndexEntry getEntry$lambda$0(String sql, String gdriveFileId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        DbGDriveIndexEntry entry;
        try {
            statement.bindText(1, gdriveFileId);
            int gdriveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gdriveFileId");
            int parentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int isFolderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFolder");
            int createdDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdDate");
            int modifiedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedDate");
            int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
            int headRevisionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headRevisionId");
            // entry stays null when step finds no row, which is how a missing id reaches the
            // caller.
            entry = null;
            // Only the first row is read, and any further matches for the same id are ignored.
            if (statement.step()) {
                String entryFileId = statement.getText(gdriveFileIdIndex);
                String parentId = statement.getText(parentIdIndex);
                String name = statement.getText(nameIndex);
                boolean isFolder = (int) statement.getLong(isFolderIndex) != 0;
                String createdDate = statement.getText(createdDateIndex);
                String modifiedDate = statement.getText(modifiedDateIndex);
                long size = statement.getLong(sizeIndex);
                String headRevisionId = statement.isNull(headRevisionIdIndex) ? null : statement.getText(headRevisionIdIndex);
                entry = new DbGDriveIndexEntry(entryFileId, parentId, name, isFolder, createdDate, modifiedDate, size, headRevisionId);
            }
        } finally {
            statement.close();
        }
        return entry;
    }

    private static final DbGDriveIndexState getState$lambda$0(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            DbGDriveIndexState state;
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int lastPageTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastPageToken");
                int lastFullScanTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastFullScanTime");
                // Stays null when the table has no row with id 0, for example before the first
                // setState.
                state = null;
                if (statement.step()) {
                    // id is read as a 64-bit integer and narrowed to int for the
                    // DbGDriveIndexState constructor.
                    int id = (int) statement.getLong(idIndex);
                    // A NULL page token maps to null, while lastFullScanTime is read as a plain
                    // long.
                    String lastPageToken = statement.isNull(lastPageTokenIndex) ? null : statement.getText(lastPageTokenIndex);
                    long lastFullScanTime = statement.getLong(lastFullScanTimeIndex);
                    state = new DbGDriveIndexState(id, lastPageToken, lastFullScanTime);
                }
            } finally {
                statement.close();
            }
            return state;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static final Unit setState$lambda$0(GDriveIndexDao_Impl dao, DbGDriveIndexState state, SQLiteConnection connection) {
        // Delegates to the state adapter, whose INSERT OR REPLACE overwrites any row that clashes
        // on a key.
        dao.__insertAdapterOfDbGDriveIndexState.insert(connection, state);
        return Unit.INSTANCE;
    }

    private static final Unit upsertEntries$lambda$0(GDriveIndexDao_Impl dao, List list, SQLiteConnection connection) {
        // The whole list goes to the entry adapter in one call on this same connection.
        dao.__insertAdapterOfDbGDriveIndexEntry.insert(connection, list);
        return Unit.INSTANCE;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...), so the
        // compiler sees that the catch branch cannot fall through.
        throw (T) thrown;
    }
}
