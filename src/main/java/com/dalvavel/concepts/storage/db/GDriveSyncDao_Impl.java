/*
 * Implements GDriveSyncDao over a Room database that keeps one gdrive_sync_metadata row per
 * gdriveFileId. Each public interface method hands a lambda to DBUtil.performSuspending, which
 * supplies a SQLiteConnection. The lambda calls a static run* method, which adds the SQL text
 * where one is needed and forwards to a private *$lambda$0 worker. The worker prepares the
 * statement, binds parameters, steps it and closes it. setSyncMetadata writes through the shared
 * insert adapter, other writes run UPDATE or DELETE, and reads map rows into DbGDriveSyncMetadata.
 * The instance's GDriveSyncConverters turns SyncStatus to and from the TEXT stored in syncStatus,
 * and worker exceptions pass through rethrow$ undeclared.
 */
package com.dalvavel.concepts.storage.db;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import kotlin.reflect.KClass;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.collections.EmptyList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class GDriveSyncDao_Impl implements GDriveSyncDao {
    /**
     * Singleton companion built with a null marker; its only member reports which converter
     * classes this DAO needs supplied from outside.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every read and write of the syncStatus column goes through this converter. The text it
     * produces must therefore equal the literal status values that countUnsynced and
     * getPendingUploads compare against, or those queries miss the rows.
     */
    private final GDriveSyncConverters __gDriveSyncConverters;
    private final RoomDatabase __db;
    /**
     * Binds a DbGDriveSyncMetadata into the INSERT OR REPLACE statement below; setSyncMetadata is
     * its only user.
     */
    private final EntityInsertAdapter __insertAdapterOfDbGDriveSyncMetadata;

    public GDriveSyncDao_Impl(RoomDatabase database) {
        __gDriveSyncConverters = new GDriveSyncConverters();
        __db = database;
        __insertAdapterOfDbGDriveSyncMetadata = new EntityInsertAdapter() {
            @Override
            public void bind(SQLiteStatement statement, Object entity) {
                // Room calls the Object overload, and the cast routes it to the typed overload, so
                // passing any other entity type throws ClassCastException.
                bind(statement, (DbGDriveSyncMetadata) entity);
            }

            // Placeholders 1 to 6 follow the column list in createQuery, so reordering only one
            // side would write values into the wrong columns.
            public void bind(SQLiteStatement statement, DbGDriveSyncMetadata metadata) {
                statement.bindText(1, metadata.getGdriveFileId());
                String driveFileId = metadata.getDriveFileId();
                // driveFileId and headRevisionId are the nullable columns, so a null here is bound
                // as SQL NULL; the other fields go straight into NOT NULL columns.
                if (driveFileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, driveFileId);
                }
                statement.bindText(3, metadata.getLocalFilePath());
                String headRevisionId = metadata.getHeadRevisionId();
                if (headRevisionId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, headRevisionId);
                }
                // The status is stored as the converter's text, and the status queries find a row
                // only when that text equals one of their literal values.
                statement.bindText(5, GDriveSyncDao_Impl.this.__gDriveSyncConverters.fromSyncStatus(metadata.getSyncStatus()));
                statement.bindLong(6, metadata.getLastSyncTime());
            }

            @Override
            public String createQuery() {
                // gdriveFileId is the primary key, so inserting an id that already exists replaces
                // the old row. setSyncMetadata therefore acts as an upsert that overwrites every
                // column.
                return "INSERT OR REPLACE INTO `gdrive_sync_metadata` (`gdriveFileId`,`driveFileId`,`localFilePath`,`headRevisionId`,`syncStatus`,`lastSyncTime`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    /**
     * The delete worker declares throws Exception instead of catching, which is why
     * deleteSyncMetadata's lambda catches and rethrows through rethrow$.
     */
    public static Unit runDeleteSyncMetadata(String gdriveFileId, SQLiteConnection connection) throws Exception {
        return deleteSyncMetadata$lambda$0("DELETE FROM gdrive_sync_metadata WHERE gdriveFileId = ?", gdriveFileId, connection);
    }

    /**
     * Counts rows whose status is SYNC_PENDING, UPLOADING or SYNC_CONFLICT; with one row in each
     * of those three states plus one row in any other state, the result is 3.
     */
    public static int runCountUnsynced(SQLiteConnection connection) {
        return countUnsynced$lambda$0("SELECT COUNT(*) FROM gdrive_sync_metadata WHERE syncStatus IN ('SYNC_PENDING', 'UPLOADING', 'SYNC_CONFLICT')",
                connection);
    }

    /**
     * Returns the row for one gdriveFileId, or null when there is none.
     */
    public static DbGDriveSyncMetadata runGetSyncMetadata(String gdriveFileId, GDriveSyncDao_Impl impl, SQLiteConnection connection) {
        return getSyncMetadata$lambda$0("SELECT * FROM gdrive_sync_metadata WHERE gdriveFileId = ?", gdriveFileId, impl, connection);
    }

    /**
     * Steps once to execute the statement; the finally block closes it even if step throws.
     */
    private static final Unit clearAllSyncMetadata$lambda$0(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // rethrow$ throws the original Throwable unchanged; its RuntimeException return type
            // only lets this be written as a throw statement.
            throw rethrow$(error);
        }
    }

    private static final int countUnsynced$lambda$0(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // COUNT(*) always yields one row, so step() is true and column 0 holds the count,
                // narrowed from long to int. The 0 branch covers a statement that yields no row.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Sets the status of one row; when the id is absent, no row changes and no error is raised.
     */
    public static Unit runUpdateSyncStatus(GDriveSyncDao_Impl impl, SyncStatus status, String gdriveFileId, SQLiteConnection connection) {
        return updateSyncStatus$lambda$0("UPDATE gdrive_sync_metadata SET syncStatus = ? WHERE gdriveFileId = ?", impl,
                status, gdriveFileId, connection);
    }

    /**
     * Deleting an id that has no row removes nothing and raises no error.
     */
    private static final Unit deleteSyncMetadata$lambda$0(String sql, String gdriveFileId, SQLiteConnection connection) throws Exception {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, gdriveFileId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters follow the SQL placeholder order with driveFileId first, which is the reverse of
     * the interface method updateDriveFileId.
     */
    public static Unit runUpdateDriveFileId(String driveFileId, String gdriveFileId, SQLiteConnection connection) {
        return updateDriveFileId$lambda$0("UPDATE gdrive_sync_metadata SET driveFileId = ? WHERE gdriveFileId = ?", driveFileId,
                gdriveFileId, connection);
    }

    public static Unit runSetSyncMetadata(GDriveSyncDao_Impl impl, DbGDriveSyncMetadata metadata, SQLiteConnection connection) {
        return setSyncMetadata$lambda$0(impl, metadata, connection);
    }

    /**
     * A DELETE with no WHERE clause removes every row of the table.
     */
    public static Unit runClearAllSyncMetadata(SQLiteConnection connection) {
        return clearAllSyncMetadata$lambda$0("DELETE FROM gdrive_sync_metadata", connection);
    }

    /**
     * Reads every matching row into a list; a query with no matches gives an empty list, not null.
     */
    private static final List getPendingUploads$lambda$0(String sql, GDriveSyncDao_Impl impl, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList list;
            try {
                // Columns are looked up by name from SELECT *, so the table's physical column
                // order does not matter. A missing column throws before any row is read.
                int gdriveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gdriveFileId");
                int driveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveFileId");
                int localFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localFilePath");
                int headRevisionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headRevisionId");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                int lastSyncTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncTime");
                list = new ArrayList<>();
                // Each step advances to the next row and returns false after the last one.
                while (statement.step()) {
                    String gdriveFileId = statement.getText(gdriveFileIdIndex);
                    boolean driveFileIdNull = statement.isNull(driveFileIdIndex);
                    // headRevisionId stays null unless its column holds a value, and driveFileId
                    // is read the same way.
                    String headRevisionId = null;
                    String driveFileId = driveFileIdNull ? null : statement.getText(driveFileIdIndex);
                    String localFilePath = statement.getText(localFilePathIndex);
                    if (!statement.isNull(headRevisionIdIndex)) {
                        headRevisionId = statement.getText(headRevisionIdIndex);
                    }
                    String syncStatusText = statement.getText(syncStatusIndex);
                    // The stored text is turned back into a SyncStatus by the same converter that
                    // wrote it.
                    SyncStatus status = impl.__gDriveSyncConverters.toSyncStatus(syncStatusText);
                    long lastSyncTime = statement.getLong(lastSyncTimeIndex);
                    list.add(new DbGDriveSyncMetadata(gdriveFileId, driveFileId, localFilePath, headRevisionId, status, lastSyncTime));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Returns the first matching row, or null; the primary key on gdriveFileId allows at most one
     * match.
     */
    private static final DbGDriveSyncMetadata getSyncMetadata$lambda$0(String sql, String gdriveFileId, GDriveSyncDao_Impl impl,
            SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            DbGDriveSyncMetadata metadata;
            try {
                statement.bindText(1, gdriveFileId);
                int gdriveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gdriveFileId");
                int driveFileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driveFileId");
                int localFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localFilePath");
                int headRevisionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headRevisionId");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                int lastSyncTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncTime");
                // Only one step is taken, and metadata stays null when it returns false.
                boolean hasRow = statement.step();
                String noValue = null;
                metadata = null;
                if (hasRow) {
                    String rowGdriveFileId = statement.getText(gdriveFileIdIndex);
                    String driveFileId = statement.isNull(driveFileIdIndex) ? null : statement.getText(driveFileIdIndex);
                    String localFilePath = statement.getText(localFilePathIndex);
                    String headRevisionId = !statement.isNull(headRevisionIdIndex) ? statement.getText(headRevisionIdIndex) : noValue;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus status = impl.__gDriveSyncConverters.toSyncStatus(syncStatusText);
                    long lastSyncTime = statement.getLong(lastSyncTimeIndex);
                    metadata = new DbGDriveSyncMetadata(rowGdriveFileId, driveFileId, localFilePath, headRevisionId, status, lastSyncTime);
                }
            } finally {
                statement.close();
            }
            return metadata;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Selects only rows whose stored status text is exactly 'SYNC_PENDING'; UPLOADING and
     * SYNC_CONFLICT rows, which countUnsynced does count, are left out.
     */
    public static List runGetPendingUploads(GDriveSyncDao_Impl impl, SQLiteConnection connection) {
        return getPendingUploads$lambda$0("SELECT * FROM gdrive_sync_metadata WHERE syncStatus = 'SYNC_PENDING'", impl,
                connection);
    }

    private static final Unit setSyncMetadata$lambda$0(GDriveSyncDao_Impl impl, DbGDriveSyncMetadata metadata, SQLiteConnection connection) {
        // The adapter prepares its own INSERT OR REPLACE statement on this connection and binds
        // the entity into it.
        impl.__insertAdapterOfDbGDriveSyncMetadata.insert(connection, metadata);
        return Unit.INSTANCE;
    }

    /**
     * The new driveFileId goes to placeholder 1 and the key to placeholder 2; a key with no row
     * updates nothing.
     */
    private static final Unit updateDriveFileId$lambda$0(String sql, String driveFileId, String gdriveFileId, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, driveFileId);
                statement.bindText(2, gdriveFileId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    private static final Unit updateSyncStatus$lambda$0(String sql, GDriveSyncDao_Impl impl, SyncStatus status, String gdriveFileId,
            SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // The status passes through the converter, so the stored text matches what the
                // insert adapter writes for the same status.
                statement.bindText(1, impl.__gDriveSyncConverters.fromSyncStatus(status));
                statement.bindText(2, gdriveFileId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public Object clearAllSyncMetadata(Continuation<? super Unit> continuation) {
        // Writes pass false and true, so the block runs as a write inside a transaction on a
        // connection from the database.
        Object result = DBUtil.performSuspending(__db, false, true, c -> runClearAllSyncMetadata(c), continuation);
        // If the work suspends, the suspension marker goes back so the coroutine can resume later;
        // otherwise the block's Unit is dropped and Unit.INSTANCE is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object countUnsynced(Continuation<? super Integer> continuation) {
        // Queries pass true and false: read-only and outside a transaction. The boxed int comes
        // back as is.
        return DBUtil.performSuspending(__db, true, false, c -> runCountUnsynced(c), continuation);
    }

    @Override
    public Object deleteSyncMetadata(String gdriveFileId, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, c -> {
            // runDeleteSyncMetadata declares Exception, which this lambda may not throw directly,
            // so rethrow$ passes it on unchanged.
            try { return runDeleteSyncMetadata(gdriveFileId, c); } catch (Exception e) { throw GDriveSyncDao_Impl.<RuntimeException>rethrow$(e); }
        }, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getPendingUploads(Continuation<? super List<DbGDriveSyncMetadata>> continuation) {
        // The cast gives the worker's raw List an element type; it is unchecked and does not
        // inspect the elements.
        return DBUtil.performSuspending(__db, true, false, c -> (List<DbGDriveSyncMetadata>) runGetPendingUploads(this, c), continuation);
    }

    @Override
    public Object getSyncMetadata(String gdriveFileId, Continuation<? super DbGDriveSyncMetadata> continuation) {
        // Resumes with null when no row has this gdriveFileId.
        return DBUtil.performSuspending(__db, true, false, c -> runGetSyncMetadata(gdriveFileId, this, c), continuation);
    }

    @Override
    public Object setSyncMetadata(DbGDriveSyncMetadata metadata, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, c -> runSetSyncMetadata(this, metadata, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object updateDriveFileId(String gdriveFileId, String driveFileId, Continuation<? super Unit> continuation) {
        // The arguments are swapped to fit runUpdateDriveFileId's placeholder order; for example,
        // updateDriveFileId("a", "b") runs SET driveFileId = 'b' WHERE gdriveFileId = 'a'.
        Object result = DBUtil.performSuspending(__db, false, true, c -> runUpdateDriveFileId(driveFileId, gdriveFileId, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object updateSyncStatus(String gdriveFileId, SyncStatus status, Continuation<? super Unit> continuation) {
        // Writes the status text for one key inside a transaction.
        Object result = DBUtil.performSuspending(__db, false, true, c -> runUpdateSyncStatus(this, status, gdriveFileId, c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            // The list is empty, so the database's converter map names nothing for this DAO; its
            // converters object is created in the constructor instead.
            return EmptyList.INSTANCE;
        }
    }
}
