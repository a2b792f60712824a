/*
 * Searches a directory tree for a folder whose files add up to more than a byte threshold, and
 * reports its path, that none was found, or that time ran out. The public function wraps the
 * recursive search in a timeout and runs it on the IO dispatcher. The recursion goes depth first
 * and measures a subfolder only after nothing beneath it matched, so the deepest oversized folder
 * is returned. Every step checks for cancellation, so both the timeout and a cancelled caller stop
 * the walk.
 */
package com.dalvavel.concepts.utility

import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 8 × 1024³ = 8,589,934,592 bytes; the L suffixes keep the product in Long, since it is beyond Int
 * range.
 */
private const val DEFAULT_SIZE_THRESHOLD_IN_BYTES = 8L * 1024L * 1024L * 1024L // 8 gb
private const val DEFAULT_TIMEOUT_MS = 1000L

/**
 * Check if any of the folders in [rootFolder] exceeds [thresholdInBytes], and returns the path of the first one it finds.
 * * Stops searching after [timeoutMilliseconds] elapses.
 * * Performs its work on the IO Dispatcher, but is cancellable.  That is to say, if the coroutine that calls this is cancelled, the search will stop early and free up resources.
 */
suspend fun findFirstLargeFolderIn(
    rootFolder: File,
    thresholdInBytes: Long = DEFAULT_SIZE_THRESHOLD_IN_BYTES,
    timeoutMilliseconds: Long = DEFAULT_TIMEOUT_MS
): LargeFolderResult = try {
    withTimeout(timeoutMilliseconds) {
        withContext(Dispatchers.IO) {
            findFirstLargeFolderRecursive(rootFolder, thresholdInBytes)
        }?.let { LargeFolderResult.Found(it) } ?: LargeFolderResult.NotFound
    }
} catch (e: TimeoutCancellationException) {
    // Only a timeout becomes a result value; other cancellations still propagate to the caller.
    LargeFolderResult.TimedOut
}

/**
 * Recursively find a subfolder within [file] which is larger than [thresholdInBytes].
 * @return The path of a subfolder which is larger than [thresholdInBytes], or null if no such folder is found.
 */
private suspend fun findFirstLargeFolderRecursive(
    file: File,
    thresholdInBytes: Long
): String? {
    coroutineContext.ensureActive()
    if (!file.isDirectory) {
        return null
    }
    // listFiles gives null when the directory cannot be listed, and that case is treated as having
    // no subfolders.
    val nestedFolders = file.listFiles()?.mapNotNull { it.takeIf { it.isDirectory } } ?: emptyList()
    // Return innermost matching folder immediately
    nestedFolders.forEach {
        findFirstLargeFolderRecursive(
            file = it,
            thresholdInBytes = thresholdInBytes
        )?.let { bigFolder ->
            return@findFirstLargeFolderRecursive bigFolder
        }
        // Only if no nested folder is large do we check this folder itself
        if (it.folderSizeExceedsCancellable(thresholdInBytes)) {
            // The folder passed in is never measured itself, so only folders beneath rootFolder
            // can be returned.
            return@findFirstLargeFolderRecursive it.absolutePath
        }
    }
    // No large folder found in or under this directory
    return null
}

private suspend fun File.folderSizeExceedsCancellable(size: Long): Boolean {
    var accruedSize = 0L
    // walkTopDown includes files in every nested subfolder, so the total covers the whole subtree.
    walkTopDown().forEach {
        coroutineContext.ensureActive()
        if (it.isFile) {
            accruedSize += it.length()
        }
        // Stops as soon as the total passes size; with size 100 and files of 60 and 50 bytes, it
        // returns true after the second file.
        if (accruedSize > size) {
            return true
        }
    }
    return false
}
