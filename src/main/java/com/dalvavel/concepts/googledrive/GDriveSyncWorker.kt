/*
 * Uploads one drawing file to Google Drive as a WorkManager coroutine job, taking the file id from
 * the "fileId" input key. After a successful upload it tells the gallery repository if the file's
 * id changed. After a failed upload it checks the sync state and reports a conflict. Thrown
 * exceptions are retried until the attempt count reaches MAX_RETRIES, except auth errors, which
 * end the work at once.
 */
package com.dalvavel.concepts.googledrive

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dalvavel.concepts.di.GDrive
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import timber.log.Timber

class GDriveSyncWorker(
    context: Context,
    parameters: WorkerParameters,
    @GDrive private val googleDriveFileSystem: DrawingFileSystem?,
    private val galleryRepository: GalleryRepository,
) : CoroutineWorker(context, parameters) {

    companion object {
        const val MAX_RETRIES = 5
    }

    override suspend fun doWork(): Result {
        // With no Drive file system injected, the work fails outright instead of retrying.
        val fileSystem = googleDriveFileSystem ?: return Result.failure()
        val id = inputData.keyValueMap["fileId"] as? String
            ?: return Result.failure()

        Timber.d("GDriveSyncWorker starting for $id (attempt ${runAttemptCount + 1})")

        return try {
            when (val result = fileSystem.upload(id)) {
                is FileIndexer.UploadResult.Success -> {
                    // The repository is told only when the upload produced a different id, and it
                    // also gets the parent folder id.
                    if (result.oldId != result.newId) {
                        galleryRepository.onUploadIdChanged(ProjectSource.GDrive, result.oldId, result.newId, result.parentFolderId)
                    }
                    Result.success()
                }
                FileIndexer.UploadResult.Failure -> {
                    val state = fileSystem.getSyncState(id)
                    // Only a Conflict state is reported to the repository; any other failed upload
                    // just ends as failure.
                    if (state is FileIndexer.SyncState.Conflict) {
                        galleryRepository.notifySyncConflict(ProjectSource.GDrive, id)
                    }
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "GDriveSyncWorker failed for $id (attempt ${runAttemptCount + 1})")
            when {
                e is GoogleDriveAuthException -> Result.failure()
                // runAttemptCount starts at 0, so with MAX_RETRIES 5 the sixth run (logged as
                // attempt 6) fails instead of being retried again.
                runAttemptCount >= MAX_RETRIES -> Result.failure()
                else -> Result.retry()
            }
        }
    }
}
