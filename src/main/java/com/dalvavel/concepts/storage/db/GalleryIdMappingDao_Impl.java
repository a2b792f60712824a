/*
 * Maps gallery ids (the uuid column) to a file-system source and file-system id in the
 * DbGalleryIdMapping table, together with a drawing flag. Each public method hands a static worker
 * to CoroutineRoom.performSuspending, or to an invalidation flow in flowDrawingIds. The worker
 * receives a SQLiteConnection, prepares one statement, binds parameters by 1-based index, steps it
 * and closes it in a finally block. Reads rebuild DbGalleryIdMapping objects column by column and
 * turn the source text back into ProjectSource through the private converters. Writes store the
 * enum name, and store isDrawing as 1 or 0. The only shared state is the database handle and the
 * insert adapter built once in the constructor.
 */
package com.dalvavel.concepts.storage.db;

import com.dalvavel.concepts.storage.ProjectSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class GalleryIdMappingDao_Impl implements GalleryIdMappingDao {
  public static final Companion Companion = new Companion();

  /**
   * Database handle passed to CoroutineRoom or InvalidationFlows on every call; the workers get a
   * connection from that call and never keep one.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every set call; its createQuery column list and
   * its bind indices must stay in the same order.
   */
  private final EntityInsertAdapter __insertAdapterOfDbGalleryIdMapping;

  public GalleryIdMappingDao_Impl(RoomDatabase _db) {
    this.__db = _db;
    this.__insertAdapterOfDbGalleryIdMapping = new EntityInsertAdapter() {
      @Override
      public String createQuery() {
        // OR REPLACE makes set an upsert: a new row that collides with an existing one on a unique
        // constraint replaces it instead of failing.
        return "INSERT OR REPLACE INTO `DbGalleryIdMapping` (`uuid`,`fileSystemSource`,`fileSystemId`,`isDrawing`) VALUES (?,?,?,?)";
      }

      // Parameters 1 to 4 follow the column list in createQuery; the source is stored as its enum
      // name and isDrawing as 1 or 0, which is how the readers below decode them.
      public void bind(SQLiteStatement stmt, DbGalleryIdMapping value) {
        stmt.bindText(1, value.getUuid());
        stmt.bindText(2, __ProjectSource_enumToString(value.getFileSystemSource()));
        stmt.bindText(3, value.getFileSystemId());
        final long _tmp;
        _tmp = value.isDrawing() ? 1L : 0L;
        stmt.bindLong(4, _tmp);
      }

      // Untyped entry point that casts, so any value that is not a DbGalleryIdMapping throws
      // ClassCastException.
      @Override
      public void bind(SQLiteStatement stmt, Object value) {
        bind(stmt, (DbGalleryIdMapping) value);
      }
    };
  }

  /**
   * Writes the constant's name, which is the exact text __ProjectSource_stringToEnum matches, so
   * both switches must list the same constants. A null argument throws NullPointerException at the
   * switch before any case is tried.
   */
  private String __ProjectSource_enumToString(ProjectSource _value) {
    switch (_value) {
      case LocalPrivate: return "LocalPrivate";
      case LocalPublic: return "LocalPublic";
      case GDrive: return "GDrive";
      case Trash: return "Trash";
    }
    // Every known source is handled above
    Intrinsics.throwIllegalState();
    return null;
  }

  /**
   * Inverse of __ProjectSource_enumToString: stored "GDrive" returns ProjectSource.GDrive.
   * Matching is exact and case-sensitive, so "gdrive" reaches the fail call with that text in its
   * message. A null column value throws NullPointerException from the string switch.
   */
  private ProjectSource __ProjectSource_stringToEnum(String _value) {
    switch (_value) {
      case "LocalPrivate": return ProjectSource.LocalPrivate;
      case "LocalPublic": return ProjectSource.LocalPublic;
      case "GDrive": return ProjectSource.GDrive;
      case "Trash": return ProjectSource.Trash;
    }
    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
  }

  /**
   * Reads in this class pass true, false to performSuspending and writes pass false, true; keep
   * that pairing when adding a method.
   */
  @Override
  public Object set(final DbGalleryIdMapping mapping,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.runInsert(GalleryIdMappingDao_Impl.this, mapping, connection), continuation);
  }

  /**
   * Returns the first row with this fileSystemId and drawing flag, or null when no row matches.
   */
  @Override
  public Object getFromFileSystemId(final String fileSystemId, final boolean isDrawing,
      final Continuation<? super DbGalleryIdMapping> continuation) {
    return DBUtil.performSuspending(__db, true, false,
        connection -> GalleryIdMappingDao_Impl.runFindByFileSystemId(GalleryIdMappingDao_Impl.this, fileSystemId, isDrawing, connection), continuation);
  }

  @Override
  public Object getFromGalleryId(final String galleryId,
      final Continuation<? super DbGalleryIdMapping> continuation) {
    return DBUtil.performSuspending(__db, true, false,
        connection -> GalleryIdMappingDao_Impl.runFindByGalleryId(GalleryIdMappingDao_Impl.this, galleryId, connection), continuation);
  }

  /**
   * Deletes by the uuid column; an id with no row changes nothing and still completes normally.
   */
  @Override
  public Object delete(final String gallerId, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.deleteByUuid(gallerId, connection), continuation);
  }

  @Override
  public Object updateFileSystemId(final String galleryId, final String newFsid,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.renameFileSystemId(newFsid, galleryId, connection), continuation);
  }

  /**
   * Rewrites ids across the whole table; see replaceFileSystemIdPart.
   */
  @Override
  public Object updateChildFileSystemIds(final String oldFsidBase, final String newFsidBase,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.replaceFileSystemIdPart(oldFsidBase, newFsidBase, connection), continuation);
  }

  /**
   * Unlike deleteFsid, the id is compared with LIKE, so the string acts as a pattern.
   */
  @Override
  public Object deleteAllFsid(final ProjectSource source, final String fileSystemId,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.deleteFsidLike(fileSystemId, GalleryIdMappingDao_Impl.this, source, connection), continuation);
  }

  @Override
  public Object deleteFsid(final ProjectSource source, final String fileSystemId,
      final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.deleteByFsidAndSource(fileSystemId, GalleryIdMappingDao_Impl.this, source, connection), continuation);
  }

  /**
   * Changes both the id and the source of the matched rows, which are matched by oldFsid alone
   * whatever their current source.
   */
  @Override
  public Object updateFileSystemId(final String oldFsid, final String newFsid,
      final ProjectSource source, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.updateFsidAndSource(newFsid, GalleryIdMappingDao_Impl.this, source, oldFsid, connection), continuation);
  }

  @Override
  public Object getAll(final ProjectSource fileSystemSource,
      final Continuation<? super List<DbGalleryIdMapping>> continuation) {
    return DBUtil.performSuspending(__db, true, false,
        connection -> (List<DbGalleryIdMapping>) GalleryIdMappingDao_Impl.queryAllBySource(GalleryIdMappingDao_Impl.this, fileSystemSource, connection), continuation);
  }

  @Override
  public Flow flowDrawingIds(final List<? extends ProjectSource> sources) {
    // The SQL text is built once here, sized to the list at this moment; every emission of the
    // flow reruns queryDrawingIds against this fixed text and binds the same list again.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from DbGalleryIdMapping WHERE isDrawing = 1 AND fileSystemSource IN(");
    final int _inputSize = sources.size();
    // One placeholder per source, and queryDrawingIds binds exactly one value per element, so the
    // list must keep its size while the flow is collected. For example, [LocalPrivate, GDrive]
    // gives two placeholders, bound to "LocalPrivate" and "GDrive".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The table name array ties re-emission to writes on DbGalleryIdMapping; a query that also
    // read another table would need that table listed here.
    return FlowUtil.createFlow(__db, false, new String[] {
        "DbGalleryIdMapping"},
        connection -> GalleryIdMappingDao_Impl.queryDrawingIds(_sql, sources, GalleryIdMappingDao_Impl.this, connection));
  }

  @Override
  public Object delete(final List<String> galleryIds, final Continuation<? super Unit> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from DbGalleryIdMapping WHERE uuid IN(");
    final int _inputSize = galleryIds.size();
    // Same placeholder scheme as flowDrawingIds, but the SQL is built on every call, so three ids
    // give three placeholders, filled in list order by deleteByUuids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.deleteByUuids(_sql, galleryIds, connection), continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true,
        connection -> GalleryIdMappingDao_Impl.deleteAllMappings(connection), continuation);
  }

  @Override
  public Object debugInfo(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, true, false,
        connection -> GalleryIdMappingDao_Impl.countMappings(connection), continuation);
  }

  private static Unit runInsert(GalleryIdMappingDao_Impl impl, DbGalleryIdMapping mapping,
      SQLiteConnection _connection) {
    // Dereferences the connection so that a null one fails with NullPointerException before the
    // insert runs.
    _connection.getClass();
    impl.__insertAdapterOfDbGalleryIdMapping.insert(_connection, mapping);
    return Unit.INSTANCE;
  }

  private static DbGalleryIdMapping runFindByFileSystemId(GalleryIdMappingDao_Impl impl,
      String fileSystemId, boolean isDrawing, SQLiteConnection _connection) {
    // With LIMIT 1, when several rows share the id and flag only the first row SQLite returns is
    // used, and no ORDER BY decides which one that is.
    final String _sql = "SELECT * from DbGalleryIdMapping WHERE fileSystemId = ? AND isDrawing = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, fileSystemId);
      _argIndex = 2;
      final long _tmp_1;
      // The flag is bound as 1 or 0, the same form the insert adapter writes, so true matches only
      // rows stored as 1.
      _tmp_1 = isDrawing ? 1L : 0L;
      _stmt.bindLong(_argIndex, _tmp_1);
      // Column positions are looked up by name after preparing, so the code does not depend on the
      // order of SELECT *; a missing column throws here before any row is read.
      final int _cursor_uuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
      final int _cursor_fileSystemSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemSource");
      final int _cursor_fileSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemId");
      final int _cursor_isDrawing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDrawing");
      final DbGalleryIdMapping _result;
      // A single step: true means a row is available, and false means no match, so the method
      // returns null.
      if (_stmt.step()) {
        final String _cursor_uuid_1;
        _cursor_uuid_1 = _stmt.getText(_cursor_uuid);
        final ProjectSource _cursor_fileSystemSource_1;
        final String _cursor_fileSystemSource_tmp;
        _cursor_fileSystemSource_tmp = _stmt.getText(_cursor_fileSystemSource);
        _cursor_fileSystemSource_1 = impl.__ProjectSource_stringToEnum(_cursor_fileSystemSource_tmp);
        final String _cursor_fileSystemId_1;
        _cursor_fileSystemId_1 = _stmt.getText(_cursor_fileSystemId);
        final boolean _cursor_isDrawing_1;
        final int _tmp_2;
        // This class stores only 0 or 1, and any nonzero value reads as true.
        _tmp_2 = (int) (_stmt.getLong(_cursor_isDrawing));
        _cursor_isDrawing_1 = _tmp_2 != 0;
        _result = new DbGalleryIdMapping(_cursor_uuid_1,_cursor_fileSystemSource_1,_cursor_fileSystemId_1,_cursor_isDrawing_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement on both the return path and the exception path.
      _stmt.close();
    }
  }

  private static DbGalleryIdMapping runFindByGalleryId(GalleryIdMappingDao_Impl impl,
      String galleryId, SQLiteConnection _connection) {
    // Looks up by the uuid column and returns null when no row has that value.
    final String _sql = "SELECT * from DbGalleryIdMapping WHERE uuid = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, galleryId);
      final int _cursor_uuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
      final int _cursor_fileSystemSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemSource");
      final int _cursor_fileSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemId");
      final int _cursor_isDrawing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDrawing");
      final DbGalleryIdMapping _result;
      if (_stmt.step()) {
        final String _cursor_uuid_1;
        _cursor_uuid_1 = _stmt.getText(_cursor_uuid);
        final ProjectSource _cursor_fileSystemSource_1;
        final String _cursor_fileSystemSource_tmp;
        _cursor_fileSystemSource_tmp = _stmt.getText(_cursor_fileSystemSource);
        _cursor_fileSystemSource_1 = impl.__ProjectSource_stringToEnum(_cursor_fileSystemSource_tmp);
        final String _cursor_fileSystemId_1;
        _cursor_fileSystemId_1 = _stmt.getText(_cursor_fileSystemId);
        final boolean _cursor_isDrawing_1;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursor_isDrawing));
        _cursor_isDrawing_1 = _tmp != 0;
        _result = new DbGalleryIdMapping(_cursor_uuid_1,_cursor_fileSystemSource_1,_cursor_fileSystemId_1,_cursor_isDrawing_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Unit deleteByUuid(String gallerId, SQLiteConnection _connection) {
    final String _sql = "DELETE from DbGalleryIdMapping WHERE uuid = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, gallerId);
      // One step runs the DELETE; it produces no result row to read.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  /**
   * The second argument is compared with the fileSystemId column, so every row whose fileSystemId
   * equals it gets newFsid.
   */
  private static Unit renameFileSystemId(String newFsid, String galleryId, SQLiteConnection _connection) {
    final String _sql = "UPDATE DbGalleryIdMapping set fileSystemId=? WHERE fileSystemId=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, newFsid);
      _argIndex = 2;
      _stmt.bindText(_argIndex, galleryId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static Unit replaceFileSystemIdPart(String oldFsidBase, String newFsidBase,
      SQLiteConnection _connection) {
    // There is no WHERE clause, so every row is rewritten, and replace substitutes every
    // occurrence anywhere in the id. With old "a/" and new "b/", "a/x" becomes "b/x" and "c/a/x"
    // becomes "c/b/x", while rows without the substring keep their value.
    final String _sql = "UPDATE DbGalleryIdMapping set fileSystemId=`replace`(fileSystemId,?,?)";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, oldFsidBase);
      _argIndex = 2;
      _stmt.bindText(_argIndex, newFsidBase);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static Unit deleteByFsidAndSource(String fileSystemId, GalleryIdMappingDao_Impl impl,
      ProjectSource source, SQLiteConnection _connection) {
    // Needs an exact match on both source and id, so the same id stored under another source is
    // kept.
    final String _sql = "DELETE from DbGalleryIdMapping WHERE fileSystemSource = ? AND fileSystemId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = impl.__ProjectSource_enumToString(source);
      _stmt.bindText(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindText(_argIndex, fileSystemId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static Unit deleteFsidLike(String fileSystemId, GalleryIdMappingDao_Impl impl,
      ProjectSource source, SQLiteConnection _connection) {
    // fileSystemId is bound unchanged as the LIKE pattern. No % is added here, so callers supply
    // any wildcards, and any % or _ inside an id also acts as a wildcard. SQLite's LIKE ignores
    // ASCII case by default.
    final String _sql = "DELETE from DbGalleryIdMapping WHERE fileSystemSource = ? AND fileSystemId LIKE ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = impl.__ProjectSource_enumToString(source);
      _stmt.bindText(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindText(_argIndex, fileSystemId);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static Unit updateFsidAndSource(String newFsid, GalleryIdMappingDao_Impl impl,
      ProjectSource source, String oldFsid, SQLiteConnection _connection) {
    // The parameters go in the order new id, new source, old id, and the WHERE clause does not
    // filter by source.
    final String _sql = "UPDATE DbGalleryIdMapping set fileSystemId=?, fileSystemSource=? WHERE fileSystemId=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, newFsid);
      _argIndex = 2;
      final String _tmp;
      _tmp = impl.__ProjectSource_enumToString(source);
      _stmt.bindText(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.bindText(_argIndex, oldFsid);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  /**
   * Returns every row for one source in the order SQLite yields them, or an empty list when none
   * match.
   */
  private static List queryAllBySource(GalleryIdMappingDao_Impl impl, ProjectSource source,
      SQLiteConnection _connection) {
    final String _sql = "SELECT * from DbGalleryIdMapping WHERE fileSystemSource = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = impl.__ProjectSource_enumToString(source);
      _stmt.bindText(_argIndex, _tmp);
      final int _cursor_uuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
      final int _cursor_fileSystemSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemSource");
      final int _cursor_fileSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemId");
      final int _cursor_isDrawing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDrawing");
      final List<DbGalleryIdMapping> _result = new ArrayList<>();
      // Steps until it returns false and adds one mapping per row, decoding each row the same way
      // as the single-row readers.
      while (_stmt.step()) {
        final DbGalleryIdMapping _item;
        final String _tmp_1;
        _tmp_1 = _stmt.getText(_cursor_uuid);
        final ProjectSource _tmp_2;
        final String _tmp_3;
        _tmp_3 = _stmt.getText(_cursor_fileSystemSource);
        _tmp_2 = impl.__ProjectSource_stringToEnum(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _stmt.getText(_cursor_fileSystemId);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_cursor_isDrawing));
        _tmp_5 = _tmp_6 != 0;
        _item = new DbGalleryIdMapping(_tmp_1,_tmp_2,_tmp_4,_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * _sql already holds one placeholder per element of sources, built by flowDrawingIds.
   */
  private static List queryDrawingIds(String _sql, List<? extends ProjectSource> sources,
      GalleryIdMappingDao_Impl impl, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binds the sources in list order from index 1, so placeholder k receives the name of the
      // k-th source.
      for (final ProjectSource _item : sources) {
        final String _tmp;
        _tmp = impl.__ProjectSource_enumToString(_item);
        _stmt.bindText(_argIndex, _tmp);
        _argIndex++;
      }
      final int _cursor_uuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
      final int _cursor_fileSystemSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemSource");
      final int _cursor_fileSystemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileSystemId");
      final int _cursor_isDrawing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDrawing");
      final List<DbGalleryIdMapping> _result = new ArrayList<>();
      while (_stmt.step()) {
        final DbGalleryIdMapping _item_1;
        final String _tmp_1;
        _tmp_1 = _stmt.getText(_cursor_uuid);
        final ProjectSource _tmp_2;
        final String _tmp_3;
        _tmp_3 = _stmt.getText(_cursor_fileSystemSource);
        _tmp_2 = impl.__ProjectSource_stringToEnum(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _stmt.getText(_cursor_fileSystemId);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = (int) (_stmt.getLong(_cursor_isDrawing));
        _tmp_5 = _tmp_6 != 0;
        _item_1 = new DbGalleryIdMapping(_tmp_1,_tmp_2,_tmp_4,_tmp_5);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * _sql holds one placeholder per id from delete(List). The ids are bound in list order, and a
   * duplicate just repeats a value inside the IN list.
   */
  private static Unit deleteByUuids(String _sql, List<String> galleryIds, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (final String _item : galleryIds) {
        _stmt.bindText(_argIndex, _item);
        _argIndex++;
      }
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  /**
   * There is no WHERE clause, so every mapping is removed.
   */
  private static Unit deleteAllMappings(SQLiteConnection _connection) {
    final String _sql = "DELETE from DbGalleryIdMapping";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static int countMappings(SQLiteConnection _connection) {
    final String _sql = "SELECT COUNT(*) from DbGalleryIdMapping";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _tmp;
      // COUNT(*) yields one row even on an empty table, so an empty table gives 0 from that row;
      // the else branch covers only a step that returns no row.
      if (_stmt.step()) {
        final long _tmp_1;
        _tmp_1 = _stmt.getLong(0);
        // The long count is narrowed to int for debugInfo.
        _tmp = (int) _tmp_1;
      } else {
        _tmp = 0;
      }
      return _tmp;
    } finally {
      _stmt.close();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Empty because no converter objects are needed: ProjectSource is converted by this class's
     * private methods.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return EmptyList.INSTANCE;
    }
  }
}
