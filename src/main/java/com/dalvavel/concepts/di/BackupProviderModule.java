/*
 * Builds the app's backup service as a GoogleDrive instance from its injected collaborators and
 * two fixed folder names.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GoogleDrive;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.prefs.SharedPrefs;

import kotlinx.coroutines.Dispatchers;

/**
 * Backups go to Google Drive.
 */
public final class BackupProviderModule {
    /**
     * Single shared instance; the private constructor keeps others from being made.
     */
    public static final BackupProviderModule INSTANCE = new BackupProviderModule();

    /** Local folder the backed-up projects are read from, and the Drive folder they go to. */
    private static final String PROJECTS_FOLDER = "Projects";
    private static final String REMOTE_FOLDER_NAME = "Concepts Backup";

    private BackupProviderModule() {
    }

    public final BackupService providesBackup(Context context, SharedPrefs userPrefs, GalleryRepository galleryRepository,
            GoogleAccountWrapper googleAuth, BackupLog backupLog, GoogleDriveClientProvider clientProvider,
            DriveScopeResolver scopeResolver) {
        // Each call makes a new GoogleDrive, passing the value held by googleAuth rather than the
        // wrapper itself, the two folder names as one BackupFolders value, and Kotlin's IO
        // dispatcher fetched from Java through Dispatchers.getIO.
        return new GoogleDrive(userPrefs, galleryRepository, googleAuth.getValue(), backupLog,
                new BackupService.BackupFolders(PROJECTS_FOLDER, REMOTE_FOLDER_NAME), clientProvider, scopeResolver,
                Dispatchers.getIO());
    }
}
