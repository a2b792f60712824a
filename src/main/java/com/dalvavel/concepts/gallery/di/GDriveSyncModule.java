package com.dalvavel.concepts.gallery.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GDriveIndexDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import unnamed.DatabaseBuilder;
import unnamed.DatabaseBuilders;

/**
 * A single instance whose provider methods the generated factories call through INSTANCE.
 */
public final class GDriveSyncModule {
    public static final GDriveSyncModule INSTANCE;

    static {
        INSTANCE = new GDriveSyncModule();
    }

    private GDriveSyncModule() {
        super();
    }

    public final GDriveIndexDao provideGDriveIndexDao(final GDriveSyncDb GDriveSyncDb) {
        return GDriveSyncDb.gdriveIndexDao();
    }

    public final GDriveSyncDao provideGDriveSyncDao(final GDriveSyncDb GDriveSyncDb) {
        return GDriveSyncDb.gdriveSyncDao();
    }

    /**
     * Every call creates a new builder and database object for the file "gdrive_sync_db"; this
     * method does not cache.
     */
    public final GDriveSyncDb provideGDriveSyncDb(final Context context) {
        final DatabaseBuilder builder = DatabaseBuilders.databaseBuilder(context, GDriveSyncDb.class, "gdrive_sync_db");
        // With migrations not required and tables dropped, a schema change clears stored sync data
        // instead of needing a migration.
        builder.requireMigration = false;
        builder.allowDestructiveMigrationOnDowngrade = true;
        builder.dropAllTables = true;
        return (GDriveSyncDb) builder.build();
    }
}
