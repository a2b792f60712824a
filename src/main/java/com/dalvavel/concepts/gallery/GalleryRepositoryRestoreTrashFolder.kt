/*
 * Restores a trashed folder while holding folderStructureMutex, so it cannot interleave with other
 * work that takes that lock.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.sync.withLock

internal suspend fun GalleryRepository.restoreTrashFolderLocked(galleryId: GalleryId, toFolder: Pair<*, *>) = folderStructureMutex.withLock {
    restoreTrashFolderUnlocked(galleryId, toFolder)
}
