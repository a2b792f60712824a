/*
 * Brackets a suspending call with begin and end operation calls, and holds shared storage
 * constants.
 */
package com.dalvavel.concepts.storage.filesystem

// Marks the file system as busy for as long as the function runs.
suspend fun <T> DrawingFileSystem.withBusy(function: suspend () -> T): T {
    beginOperation()
    return try {
        function()
    } finally {
        endOperation()
    }
}

const val NotesFilename = "Notes.txt"

const val MAX_SCAN_DEPTH = 5
