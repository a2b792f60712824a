package com.dalvavel.concepts.storage.db;

import androidx.room.RoomDatabase;

/**
 * Database for GDrive sync metadata and the GDrive index
 */
public abstract class GDriveSyncDb extends RoomDatabase {
    /**
     * Both DAOs come from this one database instance.
     */
    public abstract GDriveIndexDao gdriveIndexDao();

    public abstract GDriveSyncDao gdriveSyncDao();
}
