/*
 * Backs drawings up to Google Drive as a BackupService: it signs in through GoogleAuthManager,
 * pushes the resulting auth state to clientProvider, then uses the provider's Drive client to
 * upload, rename and re-parent files. Progress is published through backupStatusFlow. Sign-in
 * moves it from Initialising to Ready or Error, a backup goes through BackingUpDrawing to Ready or
 * Error, and a repoint goes through Migrating to Ready. The backupCancelled flag is shared between
 * calls: signOut sets it and runBackup clears it. The last backup date is cached in memory and
 * stored in preferences. Drive calls run on ioDispatcher, and a GoogleDriveAuthException is handed
 * to invalidateSession.
 */
package com.dalvavel.concepts.googledrive

import android.util.Base64
import com.google.android.gms.common.api.Scope
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveRequest
import com.google.api.services.drive.model.File
import com.dalvavel.concepts.backup.BackupFileVersion
import com.dalvavel.concepts.backup.BackupFolder
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.backup.DrawingToBackup
import com.dalvavel.concepts.backup.ProviderAuthStatus
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.google.AuthenticationFailedCancelled
import com.dalvavel.concepts.google.AuthenticationFailedNoGoogleAccountsException
import com.dalvavel.concepts.google.Authorized
import com.dalvavel.concepts.google.GoogleAuthManager
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.api.client.googleapis.json.GoogleJsonResponseException

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced, for example to run the blocking
 * Drive execute() calls on a test dispatcher.
 */
class GoogleDrive(
    private val userPrefs: UserPreferences,
    private val galleryRepo: GalleryRepository,
    private val googleAuthManager: GoogleAuthManager,
    private val backupLog: BackupLog,
    private val backupFolders: BackupService.BackupFolders,
    private val clientProvider: GoogleDriveClientProvider,
    private val scopeResolver: DriveScopeResolver,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO
) : BackupService {
    companion object {
        /**
         * Holds the same text as the folder-name literal that backupDrawing passes to mkdir.
         */
        const val RootFolderId = "concepts_backup"
        const val MimeTypeDriveFolder = "application/vnd.google-apps.folder"

        /**
         * App-property key under which each uploaded file stores its drawing's gallery id.
         */
        const val AdditionalId = "additionalID"
    }

    /**
     * Read by backupAll only before its loop and after it. A signOut during the loop does not stop
     * the remaining uploads, but it keeps the previous backup date.
     */
    private val backupCancelled = AtomicBoolean(false)
    private val backupStatusFlow: MutableStateFlow<BackupService.Status> =
        MutableStateFlow(BackupService.Status.None)

    /**
     * In-memory copy of the stored date, filled lazily by getLastSuccessfulBackupDate.
     */
    private var lastSuccessfulBackupDate: Date? = null

    /**
     * Always ends in Ready after a normal return or an auth failure. An auth failure invalidates
     * the session and returns false.
     */
    override suspend fun repointFolders(repoints: List<BackupService.RepointFolder>): Boolean {
        backupStatusFlow.value = BackupService.Status.Migrating
        val res = withContext(ioDispatcher) {
            try {
                repointFoldersWithClient(repoints)
            } catch (e: GoogleDriveAuthException) {
                invalidateSession(e)
                false
            }
        }
        backupStatusFlow.value = BackupService.Status.Ready(getLastSuccessfulBackupDate())
        return res
    }

    override suspend fun runBackup(drawingsToBackup: List<DrawingToBackup>) {
        // Clears any cancellation left by an earlier signOut, so this run is not skipped.
        backupCancelled.set(false)

        return backupAll(drawingsToBackup, backupFolders.remoteFolderName)
    }

    override val backupStatus: Flow<BackupService.Status>
        get() = backupStatusFlow.asStateFlow()

    override val providerAuthState: Flow<ProviderAuthStatus>
        get() = clientProvider.authState

    override suspend fun signIn() {
        runSignIn(true)
    }

    override suspend fun silentSignIn() {
        runSignIn(false)
    }

    override suspend fun signOut() {
        // The auth state is reset before the account is signed out, so observers see None first.
        clientProvider.updateAuthState(ProviderAuthStatus.None)

        googleAuthManager.signOut()
        backupCancelled.set(true)

        // Overwrites the stored Drive root id for the gallery.
        userPrefs.saveString("keyGalleryDriveRootId", "")
    }

    // Helpers for migration tasks

    private fun repointFoldersWithClient(props: List<BackupService.RepointFolder>): Boolean {
        // Without a client, no entry is attempted and the result is false.
        val client = clientProvider.client ?: return false
        var successCount = 0
        var errorCount = 0

        // The let block returns Unit on every path, so errorCount grows only when the old folder
        // id cannot be resolved. Entries with a blank name or an IOException count in neither
        // total.
        props.forEach {
            Timber.d("repointing ${it.oldId}->${it.newId} with ${it.childIds.size} children")

            // Move the children of the old folder into a new folder carrying the new id.
            // The block yields null only when the old folder is missing.
            client.fileId(it.oldId.stringValue)?.let { oldId ->
                try {
                    // The old folder's name is fetched so the replacement folder keeps it.
                    val oldFolderName = client.files().get(oldId).execute().name
                    if (!oldFolderName.isNullOrBlank()) {
                        // The value returned by mkdir becomes the parent that every child is moved
                        // under.
                        val parentId = client.mkdir(it.newId.stringValue, oldFolderName, client.fileId(it.parentId))
                        // Children whose ids do not resolve on Drive are dropped and not moved.
                        val childIds = it.childIds.mapNotNull { gid -> client.fileId(gid.stringValue) }

                        // An empty File is sent so only the parents change: each child loses oldId
                        // and gains parentId.
                        childIds.forEach { childDrawingId ->
                            client.files().update(
                                childDrawingId,
                                File()
                            ).setRemoveParents(oldId).setAddParents(parentId).execute()
                        }

                        successCount++
                    }
                } catch (e: IOException) {
                    Timber.d(e)
                    // Leaving the let here skips the delete, so the old folder stays in place
                    // after a failed move.
                    return@let Unit
                }

                // Delete the old folder

                try {
                    // Also runs when the name was blank and nothing was moved.
                    client.files().delete(oldId).execute()
                    Unit
                } catch (e: Exception) {
                    // A 403 message from GoogleJsonResponseException on delete is not logged as a warning. Either way the
                    // repoint carries on with the next entry.
                    val isQuotaAbuse = e is GoogleJsonResponseException && e.message?.contains("403 Forbidden") == true

                    if (!isQuotaAbuse) {
                        Timber.w(e)
                    }
                    Unit
                }
            } ?: errorCount++
        }

        // True when every entry was counted. For example, with 2 entries, one moved and one
        // missing, 1 + 1 = 2 gives true. With 3 entries, one moved, one missing and one hitting an
        // IOException, 1 + 1 = 2 ≠ 3 gives false.
        return successCount + errorCount == props.size
    }

    private suspend fun runSignIn(interactive: Boolean) {
        // Both states are published before the auth call, so the UI can show progress while it
        // waits.
        clientProvider.updateAuthState(ProviderAuthStatus.Authenticating)
        backupStatusFlow.value = BackupService.Status.Initialising(getLastSuccessfulBackupDate())

        val resolvedScope = scopeResolver.requiredScope()
        // The interactive path requests the resolved scope; the silent path only checks an
        // existing authorisation.
        val authResult = if (interactive) {
            googleAuthManager.authorize(resolvedScope, false)
        } else {
            googleAuthManager.checkAuthorize()
        }

        Timber.d("- signIn(interactive=$interactive) $authResult")

        handleAuthorizeResult(authResult, resolvedScope)
    }

    private fun handleAuthorizeResult(
        authResult: Result<Authorized>,
        resolvedScope: Scope
    ) {
        // Success values are mapped by toAuthStatus. Failures become NoAccounts, Cancelled or
        // Unknown by exception type.
        val status = authResult.fold(onSuccess = {
            toAuthStatus(it) ?: ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
        }, onFailure = {
            when (it) {
                is AuthenticationFailedNoGoogleAccountsException ->
                    ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.NoAccounts)
                is AuthenticationFailedCancelled ->
                    ProviderAuthStatus.Cancelled
                else ->
                    ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
            }
        })

        // The scope is passed along with the status so the provider can build its client for it.
        clientProvider.updateAuthState(status, resolvedScope)

        // Every status other than Authenticated, Cancelled included, becomes Error. Only a Failed
        // status with reason NoSpaceRemaining carries a reason, and none of the mappings above
        // produce that reason.
        backupStatusFlow.value = if (status is ProviderAuthStatus.Authenticated) {
            BackupService.Status.Ready(getLastSuccessfulBackupDate())
        } else {
            BackupService.Status.Error(
                if (status is ProviderAuthStatus.Failed
                    && status.reason == ProviderAuthStatus.FailureReason.NoSpaceRemaining
                ) {
                    BackupService.FailureReason.NoSpaceRemaining
                } else {
                    null
                }
            )
        }
    }

    /**
     * Maps the three Authorized cases one to one; only Success carries an account.
     */
    private fun toAuthStatus(it: Authorized): ProviderAuthStatus? =
        when (it) {
            Authorized.Cancelled -> ProviderAuthStatus.Cancelled
            Authorized.Error -> ProviderAuthStatus.Failed(ProviderAuthStatus.FailureReason.Unknown)
            is Authorized.Success -> ProviderAuthStatus.Authenticated(it.account)
        }

    /**
     * Checks the cache first, then preferences. The value -1 means nothing was ever saved, so it
     * returns null. Any other value, such as 0, is cached as a Date.
     */
    private fun getLastSuccessfulBackupDate(): Date? {
        lastSuccessfulBackupDate?.let { return it }

        val last = userPrefs.loadLong("lastSuccessfulBackupDate", -1L)
        if (last == -1L) return null
        val r = Date(last)
        lastSuccessfulBackupDate = r
        return r
    }


    /**
     * Updates the cache and preferences together, so later reads match what was stored.
     */
    private fun setLastSuccessfulBackupDate(date: Date) {
        lastSuccessfulBackupDate = date
        userPrefs.saveLong("lastSuccessfulBackupDate", date.time)

    }

    private suspend fun backupDrawing(
        pids: ProjectSource,
        driveClient: Drive,
        drawingToBackup: DrawingToBackup,
        rootFolderId: String
    ) : Boolean {
        Timber.d("backupDrawing ${drawingToBackup.name} ${drawingToBackup.hierarchy.joinToString("/", transform = BackupFolder::name)}")
        // A concepts_backup folder is made under rootFolderId, then folders are made down the
        // drawing's hierarchy. The last one is the upload's parent.
        val newParent = driveClient.mkdirs(driveClient.mkdir("concepts_backup", rootFolderId), drawingToBackup.hierarchy)

        val inputStream = galleryRepo.drawingInputStream(pids, drawingToBackup.galleryId)

        val mediaContent = InputStreamContent("application/concepts", inputStream)

        val thumbnailBytes = galleryRepo.loadThumbnailBytes(drawingToBackup.galleryId)

        // The name gets a .concepts suffix, and the gallery id is stored under AdditionalId.
        val fileMetadata = File().apply {
            setMimeType("application/concepts")
            setAppProperties(mapOf(
                AdditionalId to drawingToBackup.galleryId.stringValue
            ))
            setName("${drawingToBackup.name}.concepts")

            if (thumbnailBytes != null) {
                val contentHints = File.ContentHints()
                val thumbnail = File.ContentHints.Thumbnail()
                thumbnail.setMimeType("image/jpg")
                // Thumbnail bytes are encoded as URL-safe Base64 without line breaks. When there
                // are no bytes, no content hints are sent.
                thumbnail.setImage(Base64.encodeToString(thumbnailBytes, Base64.URL_SAFE or Base64.NO_WRAP))
                contentHints.setThumbnail(thumbnail)

                setContentHints(contentHints)
            }
        }

        val updateOrCreateFileRequest: DriveRequest<File>
        // Looking up the gallery id decides between creating a new file and updating the file
        // already found.
        val folderId = driveClient.fileId(drawingToBackup.galleryId.stringValue)

        var wasSuccess = false

        try {
            if (folderId == null) {
                Timber.d("creating new file in ${drawingToBackup.hierarchy.first().id}")
                // Only a new file gets its parent list set. An update adds newParent and keeps any
                // existing parents.
                fileMetadata.setParents(listOf(newParent))
                updateOrCreateFileRequest = driveClient.files().create(fileMetadata, mediaContent)
            }
            else {
                Timber.d("updating existing file")
                updateOrCreateFileRequest = driveClient.files().update(folderId, fileMetadata, mediaContent)
                    .setAddParents(newParent)
            }

            updateOrCreateFileRequest.execute()
            wasSuccess = true
        }
        catch (t: Throwable) {
            Timber.w(t)

            // A 403 message from GoogleJsonResponseException becomes a no-space exception that escapes this method. That
            // aborts the rest of the loop in backupAll. Every other throwable is only logged, and
            // the method returns false.
            if (t is GoogleJsonResponseException && t.message?.contains("403 Forbidden") == true) {
                throw GoogleDriveNoSpaceException()
            }
        }

        Timber.d("success? $wasSuccess")
        return wasSuccess
    }

    /**
     * With no client, it returns without changing the published status.
     */
    private suspend fun backupAll(
        drawingsToBackup: List<DrawingToBackup>,
        conceptsFolderName: String,
    ) = withContext(ioDispatcher) {
        val driveClient = clientProvider.client
        Timber.d("backupAll (driveClient? ${driveClient != null})")

        if (driveClient == null) {
            return@withContext
        }

        try {
            if (!backupCancelled.get()) {
                val total = drawingsToBackup.size
                Timber.d("..$total files to backup")
                drawingsToBackup.forEachIndexed { ind, it ->
                    Timber.d("..backing up drawing: ${it.galleryId.stringValue.take(5)}")
                    // Progress is one-based. With 3 drawings, it reports 1/3, 2/3 and then 3/3.
                    backupStatusFlow.value = BackupService.Status.BackingUpDrawing(
                        it.galleryId,
                        BackupService.BackupProgress(ind + 1, total)
                    )

                    val result = backupDrawing(
                        it.projectSource,
                        driveClient,
                        it,
                        conceptsFolderName
                    )
                    Timber.d("..backed up $result")
                    // Only uploads that returned true are logged with their version. Failed ones
                    // are not marked as backed up.
                    if (result) {
                        Timber.d("..marking as backed up ${it.galleryId.stringValue.take(5)}")
                        backupLog.setBackedUp(BackupFileVersion(it.galleryId, it.version))
                    }
                }
            }

            val nowTime = Date()
            // The date is recorded whenever the run was not cancelled, even if some drawings
            // returned false.
            if (!backupCancelled.get()) {
                setLastSuccessfulBackupDate(nowTime)
                backupStatusFlow.value = BackupService.Status.Ready(nowTime)
            }
            else {
                Timber.d("backup cancelled")
                backupStatusFlow.value = BackupService.Status.Ready(getLastSuccessfulBackupDate())
            }
        } catch (e: Exception) {
            Timber.w(e)
            // A no-space error thrown by backupDrawing ends the loop here. Drawings already logged
            // stay logged.
            backupStatusFlow.value = when (e) {
                is GoogleDriveNoSpaceException -> BackupService.Status.Error(BackupService.FailureReason.NoSpaceRemaining)
                is GoogleDriveAuthException -> {
                    invalidateSession(e)
                    BackupService.Status.Error()
                }
                is IOException -> BackupService.Status.Error(BackupService.FailureReason.NetworkError)
                else -> {
                    Timber.e(e, "Backing up")
                    BackupService.Status.Error()
                }
            }
        }
    }

    override suspend fun backupNameChange(
        drawingId: GalleryId,
        newName: String,
        isFolder: Boolean,
    ) {
        // Without a client, it returns before publishing Rename, so the status is unchanged.
        val client = clientProvider.client ?: return

        backupStatusFlow.value = BackupService.Status.Rename(drawingId)

        withContext(ioDispatcher) {
            try {
                val metadata = File().apply {
                    // Drawing names get the .concepts suffix, matching the names backupDrawing
                    // uploads; folder names are used as given.
                    setName(if(isFolder) newName else "$newName.concepts") }

                val folderId = client.fileId(drawingId.stringValue)
                // If no file is found for the id, no request is sent, but the rename is still
                // logged as completed.
                if (folderId != null) {
                    client.files()
                        .update(folderId, metadata)
                        .execute()
                }

                Timber.d("rename completed")
            } catch (e: GoogleDriveAuthException) {
                invalidateSession(e)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Ready is published after success and after every caught failure.
        backupStatusFlow.value = BackupService.Status.Ready(getLastSuccessfulBackupDate())
    }

    /**
     * Logs the failure and asks the provider to drop its session, so a later sign-in is needed
     * before Drive calls can be made.
     */
    internal fun invalidateSession(e: GoogleDriveAuthException) {
        Timber.w(e, "Drive session invalid, re-authorisation required")
        clientProvider.invalidateSession()
    }
}
