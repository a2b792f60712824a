/*
 * Turns each triple of an optional pack view state, selected slot ids and a quantity flag into an
 * optional ImagesPackDetailState and emits it downstream.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import com.dalvavel.concepts.objects.domain.model.images.buildImagesPackDetailsState
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectsViewModelSpecialMap6Collector(
    private val downstream: FlowCollector<ImagesPackDetailState?>
) : FlowCollector<Triple<ImagesPackViewState?, List<ValuesSlotIdentifier>, Boolean>> {
    override suspend fun emit(
        value: Triple<ImagesPackViewState?, List<ValuesSlotIdentifier>, Boolean>
    ) {
        val packViewState = value.first
        val (selectedSlotIds, includeQuantity) = value.second to value.third
        // A null view state skips the build, so null is emitted rather than dropped, and every
        // upstream value yields exactly one emission.
        val imagesPackDetailState = packViewState?.buildImagesPackDetailsState(
            selectedSlotIds,
            includeQuantity,
        )

        downstream.emit(imagesPackDetailState)
    }
}
