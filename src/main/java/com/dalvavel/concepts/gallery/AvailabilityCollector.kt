/*
 * Tracks one source's availability in the repository's shared map and does setup work only when
 * the source goes from unavailable to available.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Records each availability change and initialises and rescans a source once it becomes available.
internal suspend fun GalleryRepository.collectAvailability(
    fileSystem: DrawingFileSystem,
    source: ProjectSource,
) {
    fileSystem.availabilityFlow().collect { isAvailable ->
        val wasAvailable = _availabilities.value[source] ?: false
        _availabilities.update { map -> map + Pair(source, isAvailable) }

        Timber.d("source: $source, isAvailable: $isAvailable")

        // Only a false-to-true edge starts work: emissions false, true, true run initialise and
        // scanSource once, and a first true also counts.
        if (!wasAvailable && isAvailable) {
            fileSystem.initialise()
            scanSource(source)
        }
    }
}
