/*
 * Builds backup tracking in a chain: a Room database, then a BackupLog over its DAO, then a
 * BackupViewModel that checks the log's isBackedUp. Log and view model are nullable, and a null at
 * any step yields null downstream.
 */
package com.dalvavel.concepts.di

import android.content.Context
import androidx.room.Room
import com.dalvavel.concepts.backup.BackupDeviceInfo
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.backup.WorkManagerBackupWorker
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.db.GalleryBackupDb
import com.dalvavel.concepts.utility.Connectivity
import dagger.Provides
import java.time.Duration
import kotlinx.coroutines.flow.map

object BackupModule {
    /**
     * Each call builds a database handle. When no migration path exists for a schema version
     * change, every table is dropped and recreated, so backup records are lost.
     */
    @Provides
    fun provideGalleryBackupDb(context: Context): GalleryBackupDb =
        Room.databaseBuilder(context, GalleryBackupDb::class.java, "gallerybackup-db")
            .fallbackToDestructiveMigration(dropAllTables = true)
            .build()

    /**
     * A null database gives a null log rather than an error.
     */
    @Provides
    fun provideBackupLog(db: GalleryBackupDb?) = db?.let { BackupLog(it.backupDao()) }

    /**
     * Returns null when log is null. Otherwise connectivity is reduced to an availability Boolean,
     * and repository and log methods are passed as bound references.
     */
    @Provides
    fun provideBackupViewModel(
        context: Context,
        service: BackupService,
        preferences: UserPreferences,
        connectivity: Connectivity,
        repository: GalleryRepository,
        log: BackupLog?,
        info: BackupDeviceInfo
    ) =
        log?.let { backupLog ->
            BackupViewModel(
                service,
                WorkManagerBackupWorker(context, Duration.ofHours(4)),
                service.providerAuthState,
                preferences.usingDriveFlow,
                service.backupStatus,
                connectivity.connectionAvailability.map { it.available },
                repository::findDrawingForBackup,
                repository::filesIn,
                backupLog::isBackedUp,
                preferences,
                repository.backupRootFolders,
                info
            )
        }
}
