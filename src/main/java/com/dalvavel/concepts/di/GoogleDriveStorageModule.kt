/*
 * Supplies the Google Drive storage objects to the dependency graph: a DrawingFileSystem for the
 * Drive source, given only when the Drive gallery feature flag is on, and a single shared
 * GoogleDriveIndexer. The indexer gets the Drive client, both DAOs, a transaction runner over the
 * sync database, a cache directory, the upload scheduler and a polling switch. That switch joins
 * the process lifecycle with connectivity and is held as a StateFlow in the process lifecycle
 * scope.
 */
package com.dalvavel.concepts.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.withTransaction
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.googledrive.GDriveSyncManager
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider
import com.dalvavel.concepts.googledrive.GoogleDriveIndexer
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.GDriveIndexDao
import com.dalvavel.concepts.storage.db.GDriveSyncDao
import com.dalvavel.concepts.storage.db.GDriveSyncDb
import com.dalvavel.concepts.storage.filesystem.DiskSpaceChecker
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.utility.Connectivity
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.lifecycleScope

object GoogleDriveStorageModule {
    // Polling is enabled only while the app is at least started and a connection is available.
    private fun pollingEnabledFlow(connectivity: Connectivity): Flow<Boolean> {
        // STARTED and RESUMED map to true, while CREATED (app in background) maps to false,
        // because lifecycle states are ordered.
        val appStarted = ProcessLifecycleOwner.get().lifecycle.currentStateFlow.map { it >= Lifecycle.State.STARTED }
        // Emits only after both sources have emitted, then again on each change of either; for
        // example, a started app that loses its connection yields false.
        return appStarted.combine(connectivity.connectionAvailability.map { it.available }) { a, b ->
            a && b
        }
    }

    @Provides
    @GDrive
    fun provideGoogleDriveFileSystem(
        @ApplicationContext context: Context,
        stateRecorder: BugsnagStateRecorder,
        indexerProvider: Provider<FileIndexer>,
        checkerProvider: Provider<DiskSpaceChecker>,
        availabilityProvider: Provider<DrawingFileSystem.Availability>,
        @FeatureGoogleDriveGallery enabled: Boolean
    ): DrawingFileSystem? {
        // With the flag off, every @GDrive injection site receives null and must accept a nullable
        // value.
        if (!enabled) return null
        val name = context.resources.getString(R.string.source_google_drive)
        // Unscoped, so each injection builds a new instance from the providers.
        return DrawingFileSystem(
            name,
            indexerProvider.get(),
            null,
            availabilityProvider.get(),
            stateRecorder,
            checkerProvider.get(),
            ProjectSource.GDrive
        )
    }

    @Provides
    @Singleton
    fun provideGoogleDriveIndexer(
        googleDriveClientProvider: GoogleDriveClientProvider,
        driveSyncDao: GDriveSyncDao,
        indexDao: GDriveIndexDao,
        driveSyncDb: GDriveSyncDb,
        gDriveSyncManager: GDriveSyncManager,
        connectivity: Connectivity,
        userPreferences: UserPreferences,
        @ApplicationContext context: Context
    ): GoogleDriveIndexer {
        // The lambda runs the indexer's suspend block inside one Room transaction. mkdirs creates
        // the cache directory if missing. Eagerly starts collecting at once, and the switch reads
        // false until the combined flow first emits.
        return GoogleDriveIndexer(
            googleDriveClientProvider,
            driveSyncDao,
            indexDao,
            { block: suspend () -> Unit -> driveSyncDb.withTransaction(block) },
            File(context.filesDir, "gdrive_sync_cache").apply { mkdirs() },
            gDriveSyncManager::scheduleUpload,
            context.getString(com.dalvavel.concepts.R.string.backup_folder_name),
            pollingEnabledFlow(connectivity).stateIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Eagerly, false),
            userPreferences
        )
    }
}
