/*
 * Supplies the insert-or-replace SQL for DbGalleryBackup and binds an entity's uuid, version and
 * backupDateIso, all as text, to parameters 1, 2 and 3 in the query's column order.
 */
package com.dalvavel.concepts.storage.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GalleryBackupDao_Impl$1 extends EntityInsertAdapter {
    public GalleryBackupDao_Impl$1() {
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `DbGalleryBackup` (`uuid`,`version`,`backupDateIso`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object v) {
        // The cast throws ClassCastException if anything other than a DbGalleryBackup is passed.
        bind(statement, (DbGalleryBackup) v);
    }

    public void bind(SQLiteStatement statement, DbGalleryBackup entity) {
        statement.bindText(1, entity.getUuid());
        statement.bindText(2, entity.getVersion());
        statement.bindText(3, entity.getBackupDateIso());
    }
}
