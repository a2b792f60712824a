/*
 * Passes an emission on to the downstream collector only when its long-pressed element, the third
 * slot u, is not null. Other emissions are dropped without any signal.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlin.Triple as h47
import kotlinx.coroutines.flow.FlowCollector as sc2

class DragFilterCollector(
  private val downstream: sc2<h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>
) : sc2<h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>> {
  override suspend fun emit(value: h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>) {
    if (value.third != null) {
      downstream.emit(value)
    }
  }
}
