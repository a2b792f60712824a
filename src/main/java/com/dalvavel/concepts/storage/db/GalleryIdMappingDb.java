/*
 * Database type whose only member supplies the gallery id mapping DAO.
 */
package com.dalvavel.concepts.storage.db;

import androidx.room.RoomDatabase;

public abstract class GalleryIdMappingDb extends RoomDatabase {
    public abstract GalleryIdMappingDao idMappingDao();
}
