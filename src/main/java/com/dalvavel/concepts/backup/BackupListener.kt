package com.dalvavel.concepts.backup

import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Listens to responses from the layers involved in backing up drawings and records
 * backed up drawings in the backup log.
 */
class BackupListener(
    dirtyFlagIdTree: Map<String, List<BackupFileVersion>>,
    private val backupLog: BackupLog,
    private val onCompleteListener: (Pair<Boolean, Exception?>) -> Unit
) {
    // every drawing version of every project in the tree
    private val allDrawingVersions = dirtyFlagIdTree
        .values
        .flatten()

    private var backupActive = true

    /**
     * If a drawing id appears in several projects, only the first match in flattened order is
     * logged. Unknown ids are ignored.
     */
    private fun recordBackedUpFile(drawingId: String) {
        // only handle the first copy that matches
        val version = allDrawingVersions.find { it.id.stringValue == drawingId }

        version?.let { backedUpVersion ->
            Timber.d("setting ${backedUpVersion.id} as backed up")
            // Saved for each drawing rather than once at the end: setBackedUp writes the row.
            runBlocking { backupLog.setBackedUp(backedUpVersion) }
        }
    }

    val isActive get() = backupActive

    /**
     * Marks this listener as inactive and passes the result on to onCompleteListener.
     */
    fun onBackupComplete(result: Pair<Boolean, Exception?>) {
        // Cleared before the callback, so isActive already reads false inside it.
        backupActive = false
        onCompleteListener(result)
    }

    /**
     * Records the matching drawing version as backed up in the backup log.
     */
    fun onDrawingBackedUp(drawingId: String) {
        recordBackedUpFile(drawingId)
    }
}
