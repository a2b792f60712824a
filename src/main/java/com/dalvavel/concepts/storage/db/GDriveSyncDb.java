package com.dalvavel.concepts.storage.db;

import unnamed.BaseDatabase;

/**
 * Database for GDrive sync metadata and the GDrive index
 */
public abstract class GDriveSyncDb extends BaseDatabase {
    /**
     * Both DAOs come from this one database instance.
     */
    public abstract GDriveIndexDao gdriveIndexDao();

    public abstract GDriveSyncDao gdriveSyncDao();
}
