/*
 * Routes each repository event to the matching view model action or popup event, then marks that
 * event consumed in the repository.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.data.ObjectsRepository
import kotlinx.coroutines.flow.FlowCollector

internal class EventsCollector(
    private val viewModel: ObjectsViewModel,
) : FlowCollector<ObjectsRepository.Event> {
    override suspend fun emit(event: ObjectsRepository.Event) {
        when (event) {
            ObjectsRepository.Event.OpenObjectsPopup -> viewModel._events.add(Event.OpenObjectsPopup)
            is ObjectsRepository.Event.PackActivated -> viewModel.packActivated()
            is ObjectsRepository.Event.PackSelected -> viewModel.packSelected(event.packId)
            is ObjectsRepository.Event.ShowOpenedPack -> viewModel.showOpenedPack(event.animate)
        }

        // This runs after whichever branch matched, so the repository learns the event was handled
        // only after the view model has reacted to it.
        viewModel.objectsRepository.consumeEvent(event)
    }
}
