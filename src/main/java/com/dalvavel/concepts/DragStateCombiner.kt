/*
 * Bundles a drag state, optional folder data and an optional long-pressed element into one Triple
 * value, in that order. The drag collectors read the first slot as q and the third as u.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel


object DragStateCombiner {
  /**
   * Combines the given arguments into an Triple triple.
   */
  suspend operator fun invoke(
    state: DragState,
    data: FolderData?,
    element: GalleryViewModel.LongPressedElement?
  ): Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?> = Triple(state, data, element)
}
