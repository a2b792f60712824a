package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository.ChangeEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UpdateEventCollector(private val model: GalleryViewModel) : FlowCollector<ChangeEvent> {
    override suspend fun emit(event: ChangeEvent) {
        Timber.d("updateEvent: $event")
        // Only UpdateEvent is handled; any other ChangeEvent is logged and then dropped.
        when (event) {
            is ChangeEvent.UpdateEvent -> {
                // Attempt to restore the folder, if it was pending previously.
                model.restoreFolderIfPending(event.source)
                // The event is marked consumed only after both model calls return, so if either
                // throws it is left unconsumed.
                model.onFolderUpdated(
                    event.source,
                    event.folderId,
                    event.needsScan
                )

                // Tell the repository that we've handled the event
                model.galleryRepo.updateEventConsumed(event)
            }
        }
    }
}
