/*
 * Tracks one backup run. It flattens the version lists it is given into one lookup list and
 * records each reported drawing in the BackupLog. When the run finishes, it goes inactive and
 * hands the result to the completion callback.
 */
package com.dalvavel.concepts.backup

import java.io.FileNotFoundException
import kotlin.Pair
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DriveBackupListener(dirtyFlagIdTree: Map<String, List<BackupFileVersion>>,
                          private val backupLog: BackupLog,
                          private val onCompleteListener: (Pair<Boolean, Exception?>) -> Unit) {

    private val allDrawingVersions = dirtyFlagIdTree.values.flatten()

    private var backupActive: Boolean = true

    @Throws(FileNotFoundException::class)
    private fun recordBackedUpFile(drawingId: String) {
        // Ids matching no version are ignored, and runBlocking holds the calling thread until the
        // log write returns.
        allDrawingVersions.firstOrNull { it.id.stringValue == drawingId }?.let {
            Timber.d("setting ${it.id} as backed up")
            runBlocking { backupLog.setBackedUp(it) }
        }

    }

    val isActive: Boolean get() = backupActive

    fun onBackupComplete(result: Pair<Boolean, Exception?>) {
        backupActive = false
        onCompleteListener.invoke(result)
    }

    @Throws(FileNotFoundException::class)
    fun onDrawingBackedUp(drawingId: String) {
        recordBackedUpFile(drawingId)
    }
}
