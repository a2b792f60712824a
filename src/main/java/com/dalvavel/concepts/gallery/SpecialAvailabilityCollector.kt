/*
 * Reduces each upstream map to one Boolean for downstream, so an empty map yields false.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.FlowCollector

// Emits whether any of the map's sources has a permanently available file system.
private class SpecialAvailabilityCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val repository: GalleryRepository
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        (value as Map<ProjectSource, Any>)
            .keys.map { projectSource -> repository.fileSystems[projectSource]!! }
            .any { fs -> fs.permanentAvailability() }
            .let { downstream.emit(it) }
    }
}
