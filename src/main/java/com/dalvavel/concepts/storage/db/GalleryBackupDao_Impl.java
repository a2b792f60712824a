/*
 * Stores and reads DbGalleryBackup rows, one per uuid, through the shared RoomDatabase. Each
 * public operation wraps a private static helper in a function object and passes it to
 * RoomActions.performSuspending together with __db and the caller's Continuation. The helper later
 * receives a SQLiteConnection, prepares its SQL, binds parameters, steps the statement and closes
 * it. Writes go through the insert adapter built in the constructor, reads turn a single row into
 * a DbGalleryBackup or null, and deletes either empty the table or remove the rows whose uuid is
 * in a given list.
 */
package com.dalvavel.concepts.storage.db;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.StringUtil;
import kotlin.reflect.KClass;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class GalleryBackupDao_Impl implements GalleryBackupDao {
    /**
     * Holds no state; the database class uses it to ask which converters this DAO needs.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfDbGalleryBackup;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * The insert adapter is created once per DAO and reused for every setDrawing call, so its SQL
     * text stays fixed for the object's lifetime.
     */
    public GalleryBackupDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfDbGalleryBackup = new GalleryBackupDao_Impl$1();
    }

    /**
     * These static entry points only forward to the private helpers, supplying the fixed SQL text
     * where a helper takes it as a parameter.
     */
    public static Unit deleteAll(SQLiteConnection it) {
        return clear$lambda$0("DELETE from DbGalleryBackup", it);
    }

    public static Unit insertBackup(GalleryBackupDao_Impl this$0, DbGalleryBackup dbGalleryBackup, SQLiteConnection it) {
        return setDrawing$lambda$0(this$0, dbGalleryBackup, it);
    }

    public static DbGalleryBackup findByUuid(String str, SQLiteConnection it) throws Exception {
        return getDrawing$lambda$0("SELECT * from DbGalleryBackup WHERE uuid = ? LIMIT 1", str, it);
    }

    public static Unit deleteByUuids(String str, List list, SQLiteConnection it) {
        return delete$lambda$0(str, list, it);
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDao
    public Object setDrawing(DbGalleryBackup dbGalleryBackup, Continuation<? super Unit> continuation) {
        // If performSuspending returns the suspension marker, it is passed back unchanged so the
        // coroutine machinery resumes the caller later; any other result means the write already
        // finished, and Unit is returned instead.
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, c -> insertBackup(this, dbGalleryBackup, c), continuation);
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDao
    public Object getDrawing(String str, Continuation<? super DbGalleryBackup> continuation) {
        // The result is returned as is, so the caller gets the DbGalleryBackup, null when no uuid
        // matches, or the suspension marker.
        return DBUtil.performSuspending(this.__db, true, false, c -> { try { return findByUuid(str, c); } catch (Exception e) { throw sneakyThrow(e); } }, continuation);
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDao
    public Object clear(Continuation<? super Unit> continuation) {
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, c -> deleteAll(c), continuation);
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    @Override // com.dalvavel.concepts.storage.db.GalleryBackupDao
    public Object delete(List<String> list, Continuation<? super Unit> continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE from DbGalleryBackup WHERE uuid IN(");
        // One placeholder per list element: with three uuids the statement has three parameters,
        // which delete$lambda$0 binds at indexes 1 to 3 in list order.
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        String sb2 = sb.toString();
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, c -> deleteByUuids(sb2, list, c), continuation);
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    private static final DbGalleryBackup getDrawing$lambda$0(String str, String str2, SQLiteConnection sQLiteConnection) throws Exception {
        SQLiteStatement prepare = sQLiteConnection.prepare(str);
        try {
            prepare.bindText(1, str2);
            // Column indexes are looked up by name before stepping, so a table lacking any of the
            // three columns throws instead of yielding a partial object.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "uuid");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "version");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "backupDateIso");
            // step() is false when no row matches, which gives null; the LIMIT 1 in the query
            // means at most one row is ever read.
            return prepare.step() ? new DbGalleryBackup(prepare.getText(columnIndexOrThrow), prepare.getText(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3)) : null;
        } finally {
            // Closing in finally releases the statement on the found, not-found and exception
            // paths alike.
            prepare.close();
        }
    }

    private static final Unit setDrawing$lambda$0(GalleryBackupDao_Impl galleryBackupDao_Impl, DbGalleryBackup dbGalleryBackup, SQLiteConnection sQLiteConnection) {
        // The adapter's INSERT OR REPLACE means an existing row with the same uuid is replaced
        // instead of causing a constraint failure.
        galleryBackupDao_Impl.__insertAdapterOfDbGalleryBackup.insert(sQLiteConnection, dbGalleryBackup);
        return Unit.INSTANCE;
    }

    private static final Unit clear$lambda$0(String str, SQLiteConnection sQLiteConnection) {
        try {
            SQLiteStatement prepare = sQLiteConnection.prepare(str);
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches performSuspending unchanged after the statement
            // has been closed.
            throw sneakyThrow(thrown);
        }
    }

    private static final Unit delete$lambda$0(String str, List list, SQLiteConnection sQLiteConnection) {
        try {
            SQLiteStatement prepare = sQLiteConnection.prepare(str);
            // SQLite parameter indexes start at 1, so i starts there and advances once per element
            // in iteration order.
            int i = 1;
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    prepare.bindText(i, (String) it.next());
                    i++;
                }
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
