package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the project sources of each upstream map to whether any of their file systems is permanently available
 */
class GalleryRepositoryMappedFlow(
    private val upstream: Flow<Map<ProjectSource, *>>,
    private val repository: GalleryRepository,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { locations ->
            collector.emit(locations.keys.map { location -> repository.fileSystems[location]!! }
                .any { fs -> fs.permanentAvailability() })
        }
    }
}
