/*
 * Binds a DbGDriveIndexState into the three placeholders of a replacing insert into
 * gdrive_index_state, so a write that clashes on a key replaces the old row.
 */
package com.dalvavel.concepts.storage.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GDriveIndexDao_Impl$2 extends EntityInsertAdapter {
    @Override // unnamed.InsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (DbGDriveIndexState) entity);
    }

    public void bind(SQLiteStatement statement, DbGDriveIndexState entity) {
        statement.bindLong(1, entity.getId());
        String lastPageToken = entity.getLastPageToken();
        // A missing page token is stored as SQL NULL, which getState reads back as null. Binding
        // order must match the column list in createQuery.
        if (lastPageToken == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, lastPageToken);
        }
        statement.bindLong(3, entity.getLastFullScanTime());
    }

    @Override // unnamed.InsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `gdrive_index_state` (`id`,`lastPageToken`,`lastFullScanTime`) VALUES (?,?,?)";
    }
}
