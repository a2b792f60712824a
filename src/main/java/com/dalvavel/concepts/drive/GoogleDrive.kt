/*
 * Mirrors locally stored drawings into the user's Google Drive, with one folder per project under
 * a shared top folder. GoogleDrive signs the user in with the Drive file scope, builds a Drive
 * client, and then runs uploads on its own thread pool, reporting progress through a
 * BackupInteractor whose status stream callers observe. Each folder and file it creates is tagged
 * in appProperties with its local id, and the top-level helpers find Drive items by that tag, so
 * repeated backups reuse folders and replace files instead of duplicating them. signIn or
 * signInResult must have produced a client before backupAll or backupDrawingName do anything.
 */
package com.dalvavel.concepts.drive

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.dalvavel.concepts.backup.BackupDrawing
import com.dalvavel.concepts.backup.BackupFolder
import com.dalvavel.concepts.backup.BackupTree
import com.dalvavel.concepts.backup.DriveBackupListener
import com.dalvavel.concepts.gallery.ThumbnailLoader
import com.dalvavel.concepts.utility.BackupStateObserver
import io.reactivex.Observable
import java.io.File as JavaFile
import java.util.Date
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Returns the Drive id of the first item tagged with localId, or null when the query matches
 * nothing.
 */
internal fun fileId(driveService: Drive, localId: String): String? {
    val findByLocalId = findFileByLocalId(driveService, localId)
    return if (findByLocalId.files.isEmpty()) null else findByLocalId.files[0].id
}

private fun findFileByLocalId(driveService: Drive, localId: String): FileList {
    // Escape the id for use inside a quoted Drive query string.
    val escapedId = localId.replace("\\", "\\\\").replace("'", "\\'")
    // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
    // doubled again: a'b becomes a\'b and a\b becomes a\\b. Only id and name come back, which is
    // all that fileId and mkdir read.
    return driveService.files().list()
            .setQ("appProperties has { key='${GoogleDrive.AdditionalId}' and value='$escapedId' }")
            .setFields("files(id, name)")
            .execute()
}

/**
 * Finds or creates a Drive folder for backupFolder and returns its Drive id. With the default
 * empty parentIds the folder gets no parent list and lands at the top of the user's Drive.
 */
internal fun mkdir(driveService: Drive, backupFolder: BackupFolder, parentIds: List<String> = listOf()): String {
    val findFolderByLocalId = findFileByLocalId(driveService, backupFolder.id)
    // An existing folder is reused when any file carries this local id, the first one returned
    // being used; with no match a new folder is created.
    if (findFolderByLocalId.files.isNotEmpty()) {
        return findFolderByLocalId.files[0].id
    }

    val metaData = File()
    metaData.name = backupFolder.name
    metaData.mimeType = GoogleDrive.MimeTypeDriveFolder
    // Tags the folder with its local id so the lookup above finds it on the next call.
    metaData.appProperties = mapOf(GoogleDrive.AdditionalId to backupFolder.id)
    if (parentIds.isNotEmpty()) {
        metaData.parents = parentIds
    }
    return driveService.files().create(metaData).setFields("id").execute().id
}

/**
 * Drive-backed BackupDrive. The caller's thread and the pool threads share state through the
 * atomic flags: backupCancelled stops a running backup at its next check, and connected tells the
 * completion handler whether that stop came from a sign-out.
 */
class GoogleDrive(
    private val activity: Activity,
    private val openSignInAction: (intent: Intent) -> Unit
) : BackupDrive {

    private val statusInteractor = BackupInteractor()
    /**
     * Null until initializeDriveClient runs; while it is null, both backup methods return without
     * doing or reporting anything.
     */
    private var driveService: Drive? = null
    private var connected = AtomicBoolean(false)
    private val backupCancelled = AtomicBoolean(false)
    /**
     * Core and maximum sizes are equal, so the pool holds a fixed 2 × processors threads, such as
     * 8 on a 4-core device, and extra tasks wait in the unbounded queue.
     */
    private val executor: ThreadPoolExecutor = Runtime.getRuntime().availableProcessors().let {
        ThreadPoolExecutor(it * 2, it * 2, 60, TimeUnit.SECONDS, LinkedBlockingQueue())
    }

    override fun signIn() {

        Timber.d("signIn")
        val requiredScopes = HashSet<Scope>(1).apply {
            add(Scope(DriveScopes.DRIVE_FILE))
        }
        val account = getLastSignedInAccount(activity)
        // The stored account is reused only if it already granted the Drive file scope; otherwise
        // the user goes through the sign-in screen again.
        if (account != null && account.grantedScopes.containsAll(requiredScopes)) {
            Timber.d("- already active")
            // Already signed in.
            backupCancelled.set(false)
            connected.set(true)
            initializeDriveClient(account)

        } else {
            Timber.d("- signing in")
            val signInIntent = GoogleSignIn.getClient(activity, createSignInOptions()).signInIntent
            // The caller launches this intent and must pass the returned data to signInResult,
            // which finishes the connection.
            openSignInAction(signInIntent)
            statusInteractor.updateBackupStatus(BackupStatus.Connecting)
        }
    }

    override fun signOut() {
        // Set at once, so a running backupAll stops after its current drawing, while connected
        // only turns false once the sign-out completes.
        backupCancelled.set(true)
        val client = GoogleSignIn.getClient(activity, createSignInOptions())
        client.signOut().addOnCompleteListener {
            statusInteractor.updateBackupStatus(BackupStatus.Disconnected)
            connected.set(false)
        }
    }

    /**
     * Only reports Disconnected; unlike signOut it leaves backupCancelled and connected as they
     * are.
     */
    override fun revokeAccess() {
        val client = GoogleSignIn.getClient(activity, createSignInOptions())
        client.revokeAccess().addOnCompleteListener {
            statusInteractor.updateBackupStatus(BackupStatus.Disconnected)
        }
    }

    override fun signInResult(data: Intent) {
        try {
            // On success, initializeDriveClient builds the client and posts Connected; failure and
            // user cancellation each post their own status.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener { account ->
                        initializeDriveClient(account)
                        Timber.d("Sign-in success.")
                        // Clears a cancel left by an earlier sign-out, otherwise
                        // backupAll would return at once.
                        backupCancelled.set(false)
                        connected.set(true)
                    }
                    .addOnFailureListener {
                        statusInteractor.updateBackupStatus(BackupStatus.ConnectionFailed(it))
                    }
                    .addOnCanceledListener {
                        statusInteractor.updateBackupStatus(BackupStatus.ConnectCancelled)
                    }

        } catch (t: Throwable) {
            Timber.e("Sign-in failed: ${t.message}")
            statusInteractor.updateBackupStatus(BackupStatus.ConnectionFailed(t))
        }
    }

    override fun observeBackupStatus(): Observable<BackupStatus> = statusInteractor.observeBackupStatus()

    override fun backupAll(
        localStoragePath: String,
        backupTree: BackupTree,
        activity: Activity,
        thumbnailCache: ThumbnailLoader,
        backupListener: DriveBackupListener
    ) {
        driveService?.let { client ->
            Tasks.call(executor, {
                // A cancel that is already set when the task starts ends it at once as a success.
                if (backupCancelled.get()) return@call
                val drawingCount = backupTree.drawingCount()
                var index = 0
                backupTree.projects().forEach { project ->
                    Timber.d("backing up project: $project")
                    statusInteractor.updateBackupStatus(BackupStatus.Started)
                    backupTree.drawings(project.id).forEach { drawing ->
                        Timber.d("backing up drawing: $drawing index: $index")
                        // index counts across all projects, so two projects holding 2 and 1
                        // drawings give Progress(1, 3), Progress(2, 3), Progress(3, 3); Started is
                        // posted again at each project.
                        statusInteractor.updateBackupStatus(BackupStatus.Progress(++index, drawingCount))
                        BackupStateObserver.notifyInProgress(drawing.id)
                        // A false result fails the task, so one failed drawing stops the
                        // whole run and that drawing never reaches onDrawingBackedUp.
                        if (!backupDrawing(localStoragePath, client, project, drawing, thumbnailCache)) {
                            throw IllegalStateException("Drawing ${drawing.id} was not backed up")
                        }
                        // Checked only after the upload, so the drawing already being sent
                        // finishes but is not passed to onDrawingBackedUp.
                        if (backupCancelled.get()) {
                            return@call
                        }
                        backupListener.onDrawingBackedUp(drawing.id)
                    }
                }
            })
                    .addOnCompleteListener(activity) {
                        if (!backupCancelled.get()) {
                            val backupStatus = if (it.isSuccessful) {
                                BackupStatus.Complete(Date())
                            } else {
                                BackupStatus.Failed(BackupError.GenericError(it.exception))
                            }
                            statusInteractor.updateBackupStatus(backupStatus)
                            backupListener.onBackupComplete(it.isSuccessful to it.exception)

                        } else {
                            // A cancelled run reports Disconnected when a sign-out cleared the
                            // connection, and Complete otherwise.
                            val status = if (!connected.get()) {
                                backupListener.onBackupComplete(false to it.exception)
                                BackupStatus.Disconnected
                            } else {
                                // A cancel that ends the task by returning leaves it successful,
                                // so this path usually reports (true, null).
                                backupListener.onBackupComplete(it.isSuccessful to it.exception)
                                BackupStatus.Complete(Date())
                            }
                            statusInteractor.updateBackupStatus(status)
                        }
                    }
                    .addOnFailureListener {
                        Timber.e(it)
                        statusInteractor.updateBackupStatus(BackupStatus.Failed(BackupError.GenericError(it)))
                    }
        }
    }

    override fun backupDrawingName(
        drawingId: String,
        drawingName: String,
        activity: Activity,
        onCompleteListener: (Pair<Boolean, Exception?>) -> Unit
    ) {
        driveService?.let { client ->
            Tasks.call(executor, {
                // Only the name is set, so the update renames the Drive file and leaves its
                // content alone; with drawingName "Sketch" the file becomes Sketch.concepts.
                val metaData = File().setName("$drawingName.concepts")
                val fileId = fileId(client, drawingId)
                // A drawing never backed up has no Drive file; then nothing is renamed and the
                // task still succeeds.
                if (fileId != null) {
                    client.files().update(fileId, metaData).execute()
                }
            })
                    .addOnCompleteListener(activity) {
                        onCompleteListener(it.isSuccessful to it.exception)
                    }
                    .addOnFailureListener {
                        Timber.e(it)
                    }
        }
    }

    /**
     * Uploads one drawing with its thumbnail and returns true only when the Drive create call
     * succeeds. Both folders are looked up, or created, on every call, and exceptions from those
     * lookups are not caught here, so they fail the calling task instead of returning false.
     */
    internal fun backupDrawing(
        localStoragePath: String,
        client: Drive,
        project: BackupFolder,
        backupDrawing: BackupDrawing,
        thumbnailCache: ThumbnailLoader
    ): Boolean {

        var backedUp = false
        val rootFolder = JavaFile(localStoragePath, "projects")
        val projectsId = mkdir(client, BackupFolder("concepts_backup", "Concepts", ""))
        val projectFolderId = mkdir(client, project, listOf(projectsId))

        // Reads localStoragePath/projects/<project id>/<drawing id>.concepts, such as
        // /data/app/projects/p1/d7.concepts for project p1 and drawing d7.
        val mediaContent = FileContent("application/concepts", JavaFile(JavaFile(rootFolder, project.id), "${backupDrawing.id}.concepts"))
        val thumbnailData = thumbnailCache.loadByteArray(projectId = project.id, drawingId = backupDrawing.id)
        // Without a cached thumbnail nothing is uploaded and the method returns false, which
        // backupAll turns into a failed run.
        if (thumbnailData != null) {
            val metaData = File()
                    .setMimeType("application/concepts")
                    .setAppProperties(mapOf(Pair(AdditionalId, backupDrawing.id)))
                    .setName("${backupDrawing.name}.concepts")
                    .setParents(listOf(projectFolderId)).apply {
                        contentHints = File.ContentHints().apply {
                            thumbnail = File.ContentHints.Thumbnail().apply {
                                mimeType = "image/jpg"
                                // URL-safe and unwrapped, the form Drive expects for thumbnail
                                // images.
                                image = Base64.encodeToString(thumbnailData, Base64.URL_SAFE or Base64.NO_WRAP)
                            }
                            // Gives Drive search text built from the project name and description.
                            indexableText = "Concepts ${project.name} ${project.description}"
                        }
                    }
            val fileId = fileId(client, backupDrawing.id)
            try {
                // The older copy tagged with the same local id is deleted before the new file is
                // created, leaving one Drive file per drawing.
                if (fileId != null) {
                    client.files().delete(fileId).execute()
                }
                client.files().create(metaData, mediaContent).execute()
                backedUp = true

            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
        return backedUp
    }


    private fun createSignInOptions(): GoogleSignInOptions =
            GoogleSignInOptions.Builder(DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                    .build()

    /**
     * Builds a new Drive client for the account, replacing any earlier one, and then posts
     * Connected with the account id.
     */
    private fun initializeDriveClient(googleAccount: GoogleSignInAccount) {

        val credential = GoogleAccountCredential.usingOAuth2(
            activity,
            listOf(DriveScopes.DRIVE_FILE).toSet()
        ).apply {
            // Requests from the client are authorised as this account with only the Drive file
            // scope.
            selectedAccount = googleAccount.account
        }

        driveService = Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            JacksonFactory(),
            credential)
            .setApplicationName("Concepts")
            .build()

        Timber.d("initialised drive client for ${googleAccount.id ?: googleAccount.email ?: ""}")
        statusInteractor.updateBackupStatus(BackupStatus.Connected(googleAccount.id))
    }

    companion object {
        const val MimeTypeDriveFolder = "application/vnd.google-apps.folder"
        /**
         * appProperties key that holds the local id; every lookup and tag above uses it.
         */
        const val AdditionalId = "additionalID"

    }
}
