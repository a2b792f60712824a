/*
 * Declares a database that exposes a single gallery backup DAO.
 */
package com.dalvavel.concepts.storage.db;

import androidx.room.RoomDatabase;

public abstract class GalleryBackupDb extends RoomDatabase {
    public abstract GalleryBackupDao backupDao();
}
