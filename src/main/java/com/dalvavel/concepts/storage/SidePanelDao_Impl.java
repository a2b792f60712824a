/*
 * Reads and writes side panel rows, one per project source with a collapsed flag, through Room.
 * getAll and set hand their work to DBUtil.performSuspending, which passes a connection to the
 * static query helpers. The helpers prepare SQL, bind or read columns, and convert between
 * ProjectSource and its stored name. Reads run read-only outside a transaction, and writes run
 * inside one.
 */
package com.dalvavel.concepts.storage;

import java.util.ArrayList;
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

/**
 * Implementation of {@link SidePanelDao}.
 */
public final class SidePanelDao_Impl implements SidePanelDao {

    public static final Companion Companion = new Companion(null);

    private final RoomDatabase __db;
    /**
     * Prepared once and used for every set.
     */
    private final EntityInsertAdapter __insertAdapterOfDbSidePanelState;
    public static final class Companion {
        private Companion() {
        }

        /* synthetic */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }
    }

    public SidePanelDao_Impl(RoomDatabase roomDatabase) {
        roomDatabase.getClass();
        this.__db = roomDatabase;
        this.__insertAdapterOfDbSidePanelState = new EntityInsertAdapter() {
            @Override
            public String createQuery() {
                // OR REPLACE makes set an upsert: a row that clashes on a unique key is replaced,
                // not rejected.
                return "INSERT OR REPLACE INTO `DbSidePanelState` (`source`,`collapsed`) VALUES (?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bind(statement, (DbSidePanelState) obj);
            }

            public void bind(SQLiteStatement statement, DbSidePanelState dbSidePanelState) {
                statement.getClass();
                dbSidePanelState.getClass();
                // Parameters follow the column order in the query: source as its name, and
                // collapsed as 1 or 0.
                statement.bindText(1, SidePanelDao_Impl.this.__ProjectSource_enumToString(dbSidePanelState.getSource()));
                statement.bindLong(2, ((long) (dbSidePanelState.getCollapsed() ? 1 : 0)));
            }
        };
    }

	/**
	 * Maps each source to a fixed name. The four names must match those accepted by
	 * __ProjectSource_stringToEnum, or stored rows can't be read back.
	 */
	private String __ProjectSource_enumToString(ProjectSource projectSource) {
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

	private ProjectSource __ProjectSource_stringToEnum(String str) {
        if (str.equals("LocalPrivate")) {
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
        // Any other stored name goes to CoroutineErrors.fail; null is returned only if that call
        // returns.
        CoroutineErrors.fail("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }

    public static List queryAllSidePanelStates(SidePanelDao_Impl sidePanelDao_Impl, SQLiteConnection connection) {
        return runQueryAllSidePanelStates("SELECT * from dbSidePanelState", sidePanelDao_Impl, connection);
    }

    public static Unit insertSidePanelState(SidePanelDao_Impl sidePanelDao_Impl, DbSidePanelState dbSidePanelState, SQLiteConnection connection) {
        return runInsertSidePanelState(sidePanelDao_Impl, dbSidePanelState, connection);
    }

	/**
	 * Column positions are looked up by name once. Each stepped row then becomes a
	 * DbSidePanelState, with any nonzero collapsed value read as true. If there are no rows, the
	 * result is an empty list.
	 */
	private static List runQueryAllSidePanelStates(String sql, SidePanelDao_Impl sidePanelDao_Impl, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int collapsedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collapsed");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new DbSidePanelState(sidePanelDao_Impl.__ProjectSource_stringToEnum(statement.getText(sourceIndex)), ((int) statement.getLong(collapsedIndex)) != 0));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when a name fails to convert.
            statement.close();
        }
    }

	private static Unit runInsertSidePanelState(SidePanelDao_Impl sidePanelDao_Impl, DbSidePanelState dbSidePanelState, SQLiteConnection connection) {
        connection.getClass();
        // The adapter runs its query with this entity bound.
        sidePanelDao_Impl.__insertAdapterOfDbSidePanelState.insert(connection, dbSidePanelState);
        return Unit.INSTANCE;
    }

    @Override
    public Object getAll(Continuation<? super List<DbSidePanelState>> continuation) {
        // Returns either the list or the suspension marker that performSuspending gives back.
        return DBUtil.performSuspending(this.__db, true, false, c -> (List<DbSidePanelState>) queryAllSidePanelStates(this, c), continuation);
    }

    @Override
    public Object set(DbSidePanelState dbSidePanelState, Continuation<? super Unit> continuation) {
        Object e = DBUtil.performSuspending(this.__db, false, true, c -> insertSidePanelState(this, dbSidePanelState, c), continuation);
        // The marker means the work is still running and must be passed up so the caller suspends.
        // Any other result means the insert has finished, and Unit is returned.
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }
}
