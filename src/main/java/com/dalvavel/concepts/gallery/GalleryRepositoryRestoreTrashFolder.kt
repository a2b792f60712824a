/*
 * Restores a trashed folder while holding folderStructureMutex, so it cannot interleave with other
 * work that takes that lock.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId
import kotlinx.coroutines.sync.withLock
import kotlin.Pair as AngleRoute

internal suspend fun GalleryRepository.restoreTrashFolderLocked(galleryId: GalleryId, toFolder: AngleRoute<*, *>) = folderStructureMutex.withLock {
    restoreTrashFolderUnlocked(galleryId, toFolder)
}
