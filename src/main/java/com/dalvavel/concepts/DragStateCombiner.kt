/*
 * Bundles a drag state, optional folder data and an optional long-pressed element into one h47
 * value, in that order. The drag collectors read the first slot as q and the third as u.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlin.Triple as h47

object DragStateCombiner {
  /**
   * Combines the given arguments into an h47 triple.
   */
  suspend operator fun invoke(
    state: DragState,
    data: FolderData?,
    element: GalleryViewModel.LongPressedElement?
  ): h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?> = h47(state, data, element)
}
