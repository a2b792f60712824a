/*
 * Supplies the Room database named gdrive_sync_db and its two DAOs from one shared module
 * instance. The DAO methods read their DAO from a database passed in, so the database must be
 * built first.
 */
package com.dalvavel.concepts.gallery.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GDriveIndexDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import androidx.room.RoomDatabase;
import androidx.room.Room;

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

    public final GDriveSyncDb provideGDriveSyncDb(final Context context) {
        // Each call builds a new Room instance over the same named database file.
        final RoomDatabase.Builder builder = Room.databaseBuilder(context, GDriveSyncDb.class, "gdrive_sync_db");
        // When no migration path exists between schema versions, Room recreates the database and
        // discards its rows rather than failing.
        builder.fallbackToDestructiveMigration(true);
        return (GDriveSyncDb) builder.build();
    }
}
