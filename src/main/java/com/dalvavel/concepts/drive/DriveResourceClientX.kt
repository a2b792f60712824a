/*
 * Mirrors a local directory tree into Google Drive by chaining Drive API tasks. A folder backup
 * first finds or creates the remote subfolder and lists its remote children. It then syncs every
 * local entry in parallel, recursing into subdirectories and creating or overwriting files, and
 * finally deletes remote children that no longer exist locally. File writes copy the local bytes
 * into DriveContents on the given executor before the create or commit call. Each query buffer
 * opened here is released once read, except the one listFiles returns, which its caller must
 * release.
 */
package com.dalvavel.concepts.drive

import com.google.android.gms.drive.DriveContents
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveFolder
import com.google.android.gms.drive.DriveResource
import com.google.android.gms.drive.DriveResourceClient
import com.google.android.gms.drive.ExecutionOptions
import com.google.android.gms.drive.Metadata
import com.google.android.gms.drive.MetadataBuffer
import com.google.android.gms.drive.MetadataChangeSet
import com.google.android.gms.drive.query.Filters
import com.google.android.gms.drive.query.Query
import com.google.android.gms.drive.query.SearchableField
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dalvavel.concepts.extensions.copyFile
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Finds a child folder by title under the folder the parent task yields, creating it when missing;
 * the returned task yields the existing or the new folder.
 */
fun DriveResourceClient.openSubFolder(parentFolder: Task<DriveFolder>, folderName: String) =
        parentFolder
                .continueWithTask { t ->
                    Timber.d("openSubFolder $folderName in: ${t.result}")
                    containsFolder(t.result!!, folderName)
                }
                .continueWithTask { t ->
                    t.result!!.let { (alreadyExists, folder) ->
                        if (alreadyExists)
                            // The pair task has already succeeded, so this only maps it to the
                            // folder that was found.
                            t.continueWith { it.result!!.second }
                        else
                            createFolder(folder, MetadataChangeSet.Builder().setTitle(folderName).build())
                                    .addOnFailureListener {
                                        // This only logs. The following continueWith reads
                                        // it.result, which throws on a failed task, so the
                                        // returned task still fails.
                                        Timber.e("Failed to create folder $folderName in $folder: ${it.message}")
                                    }
                                    .continueWith { it.result }
                    }
                }

/**
 * Scans all children, since the query has no filter, for the first folder whose title equals
 * folderName. When none matches, the pair holds false and the searched folder itself, which
 * openSubFolder then uses as the parent to create in.
 */
fun DriveResourceClient.containsFolder(driveFolder: DriveFolder, folderName: String): Task<Pair<Boolean, DriveFolder>> =
        queryChildren(driveFolder, Query.Builder().build())
                .continueWith { foldersTask ->
                    val folders = foldersTask.result!!
                    val outfolderId = folders.find { it.isFolder && it.title == folderName }?.driveId?.asDriveFolder()
                    // The match is turned into a DriveFolder before the buffer is released.
                    folders.release()
                    Pair(outfolderId != null, outfolderId ?: driveFolder)
                }

/**
 * Returns the raw buffer of all children; the caller must release it, as backupFolder does after
 * its deletes.
 */
fun DriveResourceClient.listFiles(driveFolder: DriveFolder): Task<MetadataBuffer> =
        queryChildren(driveFolder, Query.Builder().build())

/**
 * Starts one delete per entry at once, and the combined task fails if any delete fails. An empty
 * list gives a task that has already succeeded.
 */
fun DriveResourceClient.deleteAll(list: List<Metadata>): Task<Void> =
        Tasks.whenAll(list.map { delete(it.driveId.asDriveResource()) })

fun DriveResourceClient.fileExists(driveFolder: DriveFolder, filename: String): Task<DriveResource?> =
        queryChildren(driveFolder, Query.Builder()
                .addFilter(Filters.eq(SearchableField.TITLE, filename))
                .build())
                .continueWith { foldersTask ->
                    val file = foldersTask.result!!
                    // Takes the first title match of any kind, file or folder, or null when
                    // nothing matches; the buffer is released after the id is read.
                    file.firstOrNull()?.driveId?.asDriveResource().also { file.release() }
                }

/**
 * Copies the local file into the given contents off the calling thread, and only after the copy
 * succeeds creates the Drive file in driveFolder from those contents.
 */
fun DriveResourceClient.createFile(contents: DriveContents, file: File, mimeType: String, driveFolder: DriveFolder, executor: Executor): Task<Unit> {
    val os = contents.outputStream
    val ips = FileInputStream(file.absolutePath)

    val copied = copyStream(ips, os, executor)

    val options = ExecutionOptions.Builder().setConflictStrategy(0).build()

    return copied.onSuccessTask { createFile(driveFolder, MetadataChangeSet.Builder()
            .setTitle(file.name)
            .setMimeType(mimeType)
            .setStarred(false)
            .build(), contents, options) }
            .addOnFailureListener { e -> Timber.e("Failed to create file ${file.name} in $driveFolder: ${e.message}") }
            .onSuccessTask { Tasks.forResult(Unit) }
}

/**
 * Opens the existing Drive file write-only and replaces its contents with the local bytes. It then
 * commits them together with the title and MIME type. The commit runs only if the copy succeeds,
 * and a failure is logged and still fails the task.
 */
fun DriveResourceClient.overwriteFile(driveFile: DriveFile, file: File, mimeType: String, executor: Executor) =
        openFile(driveFile, DriveFile.MODE_WRITE_ONLY)
                .continueWithTask { t ->
                    val contents = t.result!!
                    val os = contents.outputStream
                    val ips = FileInputStream(file.absolutePath)

                    copyStream(ips, os, executor).onSuccessTask { commitContents(
                            contents,
                            MetadataChangeSet.Builder()
                                    .setTitle(file.name)
                                    .setMimeType(mimeType)
                                    .setStarred(false)
                                    .build()) }
                            .addOnFailureListener { e -> Timber.e("Failed to commit contents of ${file.name}: ${e.message}") }
                            .onSuccessTask { Tasks.forResult(Unit) }
                }

// Both streams are closed once the copy is done; the task fails if the copy does.
private fun copyStream(ips: InputStream, os: OutputStream, executor: Executor) =
        Tasks.call(executor, Callable { ips.use { os.use { ips.copyFile(os) } } })

/**
 * The directory check runs at once on the caller's thread and throws instead of returning a failed
 * task. Example: parentPath "/data/app" and folderName "pics" back up "/data/app/pics" into a
 * Drive folder titled "pics".
 */
fun DriveResourceClient.backupFolder(parentPath: String, parentDriveFolder: Task<DriveFolder>, folderName: String, executor: Executor): Task<Unit> {

    val localFolderPath = "$parentPath/$folderName"

    Timber.d("Backup folder $localFolderPath")

    val file = File(localFolderPath)
    if (!file.isDirectory) {
        throw IllegalStateException("File must be a folder: ${file.absolutePath}")
    }

    // Once the remote subfolder exists, the other overload syncs its contents.
    return openSubFolder(parentDriveFolder, folderName)
            .continueWithTask { backupFolder(localFolderPath, it, executor) }
}

/**
 * Syncs the entries of localFolderPath into the folder that parentDriveFolder yields; nested
 * directories recurse through syncFile.
 */
fun DriveResourceClient.backupFolder(localFolderPath: String, parentDriveFolder: Task<DriveFolder>, executor: Executor): Task<Unit> {

    Timber.d("Backup folder $localFolderPath")

    val file = File(localFolderPath)
    if (!file.isDirectory) {
        throw IllegalStateException("File must be a folder: ${file.absolutePath}")
    }

    return parentDriveFolder
            .continueWithTask { driveSubFolderTask ->
                listFiles(driveSubFolderTask.result!!).continueWithTask { foldersTask ->
                    val files = file.listFiles()
                    val folders = foldersTask.result!!
                    // Every local entry starts syncing at once, and whenAll waits for all of them.
                    Tasks.whenAll(
                            files.map { file ->
                                syncFile(driveSubFolderTask, file, localFolderPath, executor)
                            } // translate all to tasks
                    )
                            .continueWithTask { synced ->
                                // continueWithTask runs whether or not the syncs succeeded. It
                                // removes every remote child whose title matches no local name,
                                // such as a remote "old.png" with no local file. Once the buffer
                                // is released, a failed sync or delete fails the backup.
                                Tasks.whenAll(synced, deleteAll(folders.filter { remote -> files.none { it.name == remote.title } }))
                            }.continueWith { folders.release(); it.result; Unit }
                }
            }
}

/**
 * This runs inside the parent folder's continuation, so driveSubFolderTask has already completed
 * and reading its result does not block.
 */
private fun DriveResourceClient.backupFile(driveSubFolderTask: Task<DriveFolder>, localFile: File, executor: Executor): Task<Unit> {
    val d = fileExists(driveSubFolderTask.result!!, localFile.name)

    // New contents are created even when the file exists. In that case they are not used, since
    // overwriteFile opens the existing file's own contents.
    val cc = d.continueWithTask {
        createContents()
                .continueWith { task ->
                    Pair(task.result, it.result)
                }
    }
    return cc.continueWithTask { t ->
        t.result!!.let { (contents, file) ->
            if (file == null) {
                Timber.d("creating file: ${localFile.name}")
                createFile(contents!!, localFile, mimeTypeOf(localFile), driveSubFolderTask.result!!, executor)
            } else {
                Timber.d("overwriting file: ${localFile.name}")
                overwriteFile(file as DriveFile, localFile, mimeTypeOf(localFile), executor)
            }
        }
    }
}

/**
 * Sends directories to the overload that opens or creates the matching remote subfolder and every
 * other entry to backupFile.
 */
private fun DriveResourceClient.syncFile(driveSubFolderTask: Task<DriveFolder>, localFile: File, localFolderPath: String, executor: Executor): Task<*> =
        if (localFile.isDirectory)
            backupFolder(localFolderPath, driveSubFolderTask, localFile.name, executor)
        else
            backupFile(driveSubFolderTask, localFile, executor)

/**
 * True only when the message contains this exact status text; a null message gives false.
 */
fun Exception.isInvalidParent(): Boolean {
    return message?.contains("1502: Invalid parent folder") ?: false
}

/**
 * Unlike containsFolder, this filters by title inside the query and returns the first folder among
 * the matches, or null.
 */
fun DriveResourceClient.findFolder(driveFolder: DriveFolder, folderName: String) =
        queryChildren(driveFolder, Query.Builder()
                .addFilter(Filters.eq(SearchableField.TITLE, folderName))
                .build())
                .continueWith { foldersTask ->
                    val folders = foldersTask.result!!
                    val targetParent = folders.find { it.isFolder }?.driveId?.asDriveFolder()
                    folders.release()
                    targetParent
                }

private fun mimeTypeOf(file: File) =
        when {
            // Matches by suffix alone with no dot, so "x.jpg" gives image/jpeg, a name like
            // "scanpng" also counts as PNG, and an unmatched name such as "notes.txt" gets the
            // fallback type.
            file.name.endsWith("png") -> "image/png"
            file.name.endsWith("jpeg") || file.name.endsWith("jpg") -> "image/jpeg"
            file.name.endsWith("json") -> "application/json"
            else -> "application/concepts"
        }
