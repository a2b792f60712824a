/*
 * Defines a backup service contract with no implementation. Callers watch backup status and
 * provider sign-in state through two flows, and start sign-in, sign-out, backup runs, name changes
 * and folder repointing through suspend functions. Status is a sealed set of states, so a when
 * over it must cover every case.
 */
package com.dalvavel.concepts.backup

import com.dalvavel.concepts.storage.model.GalleryId
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface BackupService {
    val backupStatus: Flow<Status>
    val providerAuthState: Flow<ProviderAuthStatus>

    suspend fun signIn()

    suspend fun silentSignIn()

    suspend fun signOut()

    suspend fun runBackup(drawingsToBackup: List<DrawingToBackup>)

    suspend fun backupNameChange(
        galleryId: GalleryId,
        driveId: String,
        isFolder: Boolean)

    /**
     * Takes every folder to repoint in one call and reports the outcome as a single Boolean.
     */
    suspend fun repointFolders(folders: List<RepointFolder>): Boolean

    data class BackupProgress(
        val current: Int,
        val total: Int
    )

    sealed class FailureReason {
        data object NetworkError : FailureReason()
        data object NoSpaceRemaining : FailureReason()
    }

    sealed class Status {
        data object None : Status()
        data object Migrating : Status()
        data class Initialising(val lastSuccessfulDate: Date?) : Status()
        data class BackingUpDrawing(val drawingId: GalleryId, val progress: BackupProgress) : Status()
        data class Ready(val lastSuccessfulDate: Date?) : Status()
        /**
         * The reason defaults to null, so an error can be reported with no known cause.
         */
        data class Error(val reason: FailureReason? = null) : Status()
        data class Rename(val itemId: GalleryId) : Status()
    }

    data class BackupFolders(
        val projectsFolder: String,
        val remoteFolderName: String
    )

    data class RepointFolder(
        val oldId: GalleryId,
        val newId: GalleryId,
        val childIds: List<GalleryId>,
        val parentId: String
    )
}
