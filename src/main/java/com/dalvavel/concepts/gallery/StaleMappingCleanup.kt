/*
 * Prunes gallery ID mappings of the local public source whose file-system entries no longer exist,
 * along with state tied to them. prune loads every public mapping, skips root IDs, and checks each
 * remaining file-system ID on the IO dispatcher. It removes the stale ones from the mapper. Stale
 * folders are then forgotten by the content grouping, and stale drawings are deleted from the
 * backup DAO when one is present. The count is recorded and returned.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.gallery.model.ContentGrouping
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.db.GalleryBackupDao
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Drops ID mappings of the public source whose backing file isn't on disk anymore.
 *
 * Only prunes when [DrawingFileSystem.isAvailable] **and** [DrawingFileSystem.scanCompleted].
 */
class StaleMappingCleanup(
    private val publicFileSystem: DrawingFileSystem?,
    private val idMapping: GalleryIdMapper,
    private val contentGrouping: ContentGrouping,
    private val backupDao: GalleryBackupDao?,
    private val stateRecorder: StateRecorder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Returns the number of mappings removed, which is zero when there is no public file system or
     * it is not ready.
     */
    suspend fun prune(): Int {
        val fs = publicFileSystem ?: return 0
        val stale: List<DbGalleryIdMapping> =
            if (!fs.isAvailable() || !fs.initialScanCompleted) {
                Timber.d("stale mappings: public source not ready, skipping")
                // An unready source yields an empty list, so nothing is removed and zero is
                // recorded.
                emptyList()
            } else {
                val mappings = idMapping.getAll(ProjectSource.LocalPublic)
                // Root IDs are never treated as stale, even if their file-system ID is missing.
                val candidates = mappings.filter { !GalleryId(it.uuid).isRoot }
                withContext(ioDispatcher) {
                    candidates.filter { mapping -> !fs.idExists(mapping.fileSystemId) }
                }
            }
        if (stale.isNotEmpty()) {
            idMapping.removeAll(stale.map { it.uuid })
            // Three stale entries with one drawing give one backup deletion and two forgotten
            // folders.
            val drawings = stale.filter { it.isDrawing }
            val folders = stale.filter { !it.isDrawing }
            if (folders.isNotEmpty()) {
                contentGrouping.forget(ProjectSource.LocalPublic, folders.map { GalleryId(it.uuid) })
            }
            if (drawings.isNotEmpty()) {
                backupDao?.delete(drawings.map { it.uuid })
            }
            Timber.i("stale mappings: removed ${drawings.size} drawings and ${folders.size} folders")
        }
        // Recorded on every call that gets past the null check, including when the count is zero.
        stateRecorder.record("gallerydb-pruned", stale.size.toString())
        return stale.size
    }
}
