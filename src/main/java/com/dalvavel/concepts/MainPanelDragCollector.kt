/*
 * Passes each drag, folder and long-press triple to the fragment's view coordinator as the main
 * panel's drag state change.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

private class MainPanelDragCollector(private val fragment: GalleryFragment) :
    FlowCollector<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>> {

    override suspend fun emit(value: Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>) {
        // The triple is destructured in order, and the !! throws if the third element is null, so
        // upstream has to drop null elements first.
        value.let { (dragState, selectedFolder, longPressedElement) ->
            fragment.galleryViewCoordinator.handleMainPanelDragStateChanged(
                dragState,
                selectedFolder,
                longPressedElement!!
            )
        }
    }
}
