/*
 * Forwards each drag-state and element pair to the gallery view coordinator as a side-panel folder
 * drag.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement.SidePanelFolder
import kotlinx.coroutines.flow.FlowCollector

internal class SidePanelDragCollector(private val fragment: GalleryFragment) :
    FlowCollector<Pair<DragState, LongPressedElement>> {
    override suspend fun emit(value: Pair<DragState, LongPressedElement>) {
        val (state, element) = value
        // The cast throws ClassCastException for any other element type, so pairs must first pass
        // SidePanelFolderFilter, which lets through only SidePanelFolder elements.
        fragment.galleryViewCoordinator.handleSidePanelDragStateChanged(state, element as SidePanelFolder)
    }
}
