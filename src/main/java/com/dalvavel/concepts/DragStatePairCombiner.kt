/*
 * Bundles a drag state with the long-pressed element, which may be null, into one Pair value.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

private class DragStatePairCombiner {

    suspend operator fun invoke(
        dragState: DragState,
        longPressedElement: GalleryViewModel.LongPressedElement?
    ) = Pair(dragState, longPressedElement)
}
