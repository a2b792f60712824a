/*
 * Runs one background indexing pass over the private and the public drawing file systems: both are
 * initialised, then both scanned, and a cancellation during any step shuts both down.
 */
package com.dalvavel.concepts.ml.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dalvavel.concepts.di.PrivateIndexer
import com.dalvavel.concepts.di.PublicIndexer
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class MLIndexingWorker(
    context: Context,
    parameters: WorkerParameters,
    @PrivateIndexer val privateFileSystem: DrawingFileSystem,
    @PublicIndexer val publicFileSystem: DrawingFileSystem
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        Timber.d("doWork")

        try {
            privateFileSystem.initialise()
            publicFileSystem.initialise()

            privateFileSystem.scan()
            publicFileSystem.scan()
        } catch (e: CancellationException) {
            Timber.d("indexing cancelled, shutting down")
            privateFileSystem.shutdown()
            publicFileSystem.shutdown()
        }

        // Success is returned after a finished scan and after a cancellation alike.
        return Result.success()
    }
}
