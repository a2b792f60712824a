/*
 * Passes each drag update to the gallery view coordinator as a drag state and the long-pressed
 * element. The folder data in the middle slot is ignored.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.FlowCollector

/** Called when the state of a long press drag changes */
internal class DragStateCollector(private val fragment: GalleryFragment) :
  FlowCollector<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>> {
  override suspend fun emit(value: Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>) {
    fragment.galleryViewCoordinator.handleMainPanelDragStateChanged(
      state = value.first,
      element = value.third!!
    )
  }
}
