package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the images pack view state into the pack detail state, or null when there is no view
 * state.
 */
public class ObjectsViewModelSpecialMap6(
    private val upstream:
        Flow<Triple<ImagesPackViewState?, List<ValuesSlotIdentifier>, Boolean>>
) : Flow<ImagesPackDetailState?> {
    /**
     * A null pack view state is passed on as a null detail state rather than being skipped.
     */
    override suspend fun collect(collector: FlowCollector<ImagesPackDetailState?>) {
        upstream.collect(ObjectsViewModelSpecialMap6Collector(collector))
    }
}
