/*
 * Binds one DbGDriveIndexEntry into the eight placeholders of a replacing insert into
 * gdrive_index, using the SQL from createQuery.
 */
package com.dalvavel.concepts.storage.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GDriveIndexDao_Impl$1 extends EntityInsertAdapter {
    @Override // unnamed.InsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        // Any entity that is not a DbGDriveIndexEntry fails here with ClassCastException.
        bind(statement, (DbGDriveIndexEntry) entity);
    }

    public void bind(SQLiteStatement statement, DbGDriveIndexEntry entity) {
        statement.bindText(1, entity.getGdriveFileId());
        statement.bindText(2, entity.getParentId());
        statement.bindText(3, entity.getName());
        // The boolean is stored as 1 or 0, and the readers turn it back with a non-zero test.
        statement.bindLong(4, entity.isFolder() ? 1L : 0L);
        statement.bindText(5, entity.getCreatedDate());
        statement.bindText(6, entity.getModifiedDate());
        statement.bindLong(7, entity.getSize());
        String headRevisionId = entity.getHeadRevisionId();
        // A null revision id is bound as SQL NULL. It is the only field here that may be null.
        if (headRevisionId == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, headRevisionId);
        }
    }

    @Override // unnamed.InsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `gdrive_index` (`gdriveFileId`,`parentId`,`name`,`isFolder`,`createdDate`,`modifiedDate`,`size`,`headRevisionId`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
