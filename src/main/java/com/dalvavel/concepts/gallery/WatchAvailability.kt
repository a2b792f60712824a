/*
 * Collects availability changes for one source's file system and records each one in the shared
 * availability map. When the source changes to available, it initialises that file system and
 * scans the source.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun GalleryRepository.watchAvailability(
  fileSystem: DrawingFileSystem,
  source: ProjectSource
) {
  fileSystem.availabilityFlow().collect { isAvailable ->
    val wasAvailable = _availabilities.value[source] == true
    _availabilities.update { map -> map.toMutableMap().apply { this[source] = isAvailable } }
    Timber.d("source: $source, isAvailable: $isAvailable")
    // Only a source that has just become available is initialised and scanned
    if (wasAvailable || !isAvailable) return@collect
    fileSystem.initialise()
    scanSource(source)
  }
}
