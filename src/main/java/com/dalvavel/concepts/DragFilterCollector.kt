/*
 * Passes an emission on to the downstream collector only when its long-pressed element, the third
 * slot u, is not null. Other emissions are dropped without any signal.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.FlowCollector

class DragFilterCollector(
  private val downstream: FlowCollector<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>
) : FlowCollector<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>> {
  override suspend fun emit(value: Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>) {
    if (value.third != null) {
      downstream.emit(value)
    }
  }
}
