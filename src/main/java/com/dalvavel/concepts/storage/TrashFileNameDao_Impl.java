/*
 * Stores, finds and deletes trash entries through Room; each entry records an id with the file's
 * original name, source and file system id. Each interface method passes a static helper to
 * DBUtil.performSuspending, which supplies a connection. The helper prepares one statement, binds
 * the id or pattern, steps it, and closes it in finally. Lookups run read-only outside a
 * transaction, and every change runs inside one. ProjectSource values are stored by name and
 * converted back when read.
 */
package com.dalvavel.concepts.storage;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import unnamed.CoroutineErrors;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;
import androidx.room.EntityInsertAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class TrashFileNameDao_Impl implements TrashFileNameDao {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    /**
     * Prepared once; save uses it for every entry.
     */
    private final EntityInsertAdapter __insertAdapterOfDbTrashFile;

    public static final class Companion {
        /* synthetic */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final List<KClass<?>> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    public TrashFileNameDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfDbTrashFile = new EntityInsertAdapter() {

            @Override
            public String createQuery() {
                // OR REPLACE means that saving an entry whose key clashes with an existing row
                // replaces that row.
                return "INSERT OR REPLACE INTO `DbTrashFile` (`id`,`originalName`,`originalSource`,`originalFileSystemId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bind(statement, (DbTrashFile) obj);
            }

            public void bind(SQLiteStatement statement, DbTrashFile dbTrashFile) {
                statement.getClass();
                dbTrashFile.getClass();
                // Bind positions 1 to 4 must follow the column list in createQuery.
                statement.bindText(1, dbTrashFile.getId());
                statement.bindText(2, dbTrashFile.getOriginalName());
                // The source goes in as its name from __ProjectSource_enumToString.
                statement.bindText(3, TrashFileNameDao_Impl.this.__ProjectSource_enumToString(dbTrashFile.getOriginalSource()));
                statement.bindText(4, dbTrashFile.getOriginalFileSystemId());
            }
        };
    }

    /**
     * Must produce exactly the names that __ProjectSource_stringToEnum accepts, or saved entries
     * can't be read back.
     */
    private final String __ProjectSource_enumToString(ProjectSource projectSource) {
        switch (projectSource) {
            case LocalPrivate:
                return "LocalPrivate";
            case LocalPublic:
                return "LocalPublic";
            case GDrive:
                return "GDrive";
            case Trash:
                return "Trash";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final ProjectSource __ProjectSource_stringToEnum(String str) {
        String str2 = "LocalPrivate";
        if (str.equals(str2)) {
            return ProjectSource.LocalPrivate;
        }
        if (str.equals("LocalPublic")) {
            return ProjectSource.LocalPublic;
        }
        if (str.equals("Trash")) {
            return ProjectSource.Trash;
        }
        if (str.equals("GDrive")) {
            return ProjectSource.GDrive;
        }
        // An unrecognised stored name goes to CoroutineErrors.fail; null is returned only if that
        // call returns.
        CoroutineErrors.fail("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }

    /**
     * idPattern is matched with SQL LIKE, where % stands for any run of characters and _ for
     * exactly one. For example, abc% deletes every id that starts with abc. SQLite compares ASCII
     * letters case-insensitively here.
     */
    public static Unit deleteAllMatchingQuery(String idPattern, SQLiteConnection connection) {
        return runDeleteAll("DELETE from dbTrashFile WHERE id LIKE ?", idPattern, connection);
    }

    /**
     * Exact match on id, unlike deleteAll.
     */
    public static Unit deleteByIdQuery(String id, SQLiteConnection connection) {
        return runDelete("DELETE from dbTrashFile WHERE id = ?", id, connection);
    }

    public static Unit saveTrashFileQuery(TrashFileNameDao_Impl trashFileNameDao_Impl, DbTrashFile dbTrashFile, SQLiteConnection connection) {
        return runSave(trashFileNameDao_Impl, dbTrashFile, connection);
    }

	/**
	 * One step runs the DELETE; nothing is bound because the statement takes no parameters.
	 */
	private static Unit runClearTrashFiles(String sql, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static DbTrashFile getTrashFileQuery(String id, TrashFileNameDao_Impl trashFileNameDao_Impl, SQLiteConnection connection) {
        // LIMIT 1 stops after the first row with that id.
        return runGet("SELECT * from dbTrashFile WHERE id = ? LIMIT 1", id, trashFileNameDao_Impl, connection);
    }

	/**
	 * A missing id deletes nothing and still returns Unit.
	 */
	private static Unit runDelete(String sql, String id, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, id);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private static Unit runDeleteAll(String sql, String idPattern, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, idPattern);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes every row in the table.
     */
    public static Unit clearTrashFilesQuery(SQLiteConnection connection) {
        return runClearTrashFiles("DELETE from dbTrashFile", connection);
    }

	/**
	 * The id is bound before column positions are looked up by name. If no row comes back, the
	 * result is null. Otherwise the single row is converted, with its source going through
	 * __ProjectSource_stringToEnum.
	 */
	private static DbTrashFile runGet(String sql, String id, TrashFileNameDao_Impl trashFileNameDao_Impl, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, id);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int originalNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalName");
            int originalSourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalSource");
            int originalFileSystemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalFileSystemId");
            DbTrashFile dbTrashFile = null;
            if (statement.step()) {
                String fileId = statement.getText(idIndex);
                String originalName = statement.getText(originalNameIndex);
                ProjectSource originalSource = trashFileNameDao_Impl.__ProjectSource_stringToEnum(statement.getText(originalSourceIndex));
                String originalFileSystemId = statement.getText(originalFileSystemIdIndex);
                dbTrashFile = new DbTrashFile(fileId, originalName, originalSource, originalFileSystemId);
            }
            return dbTrashFile;
        } finally {
            // Closed in finally so the statement is released even if a conversion fails.
            statement.close();
        }
    }

	private static Unit runSave(TrashFileNameDao_Impl trashFileNameDao_Impl, DbTrashFile dbTrashFile, SQLiteConnection connection) {
        connection.getClass();
        trashFileNameDao_Impl.__insertAdapterOfDbTrashFile.insert(connection, dbTrashFile);
        return Unit.INSTANCE;
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        // The write runs in a transaction. If performSuspending returns the suspension marker, it
        // is passed up so the caller suspends; otherwise the delete has finished and Unit is
        // returned.
        Object e = DBUtil.performSuspending(this.__db, false, true, c -> clearTrashFilesQuery(c), continuation);
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(String id, Continuation<? super Unit> continuation) {
        // Same pattern as clear, with the id captured by the lambda.
        Object e = DBUtil.performSuspending(this.__db, false, true, c -> deleteByIdQuery(id, c), continuation);
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(String idPattern, Continuation<? super Unit> continuation) {
        // Same as delete, but the pattern is matched with LIKE.
        Object e = DBUtil.performSuspending(this.__db, false, true, c -> deleteAllMatchingQuery(idPattern, c), continuation);
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object get(String id, Continuation<? super DbTrashFile> continuation) {
        // Read-only and outside a transaction; the resumed value is null when no entry has the id.
        return DBUtil.performSuspending(this.__db, true, false, c -> getTrashFileQuery(id, this, c), continuation);
    }

    @Override
    public Object save(DbTrashFile dbTrashFile, Continuation<? super Unit> continuation) {
        // Same suspension handling as clear; the lambda captures this to reach the insert adapter.
        Object e = DBUtil.performSuspending(this.__db, false, true, c -> saveTrashFileQuery(this, dbTrashFile, c), continuation);
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }
}
