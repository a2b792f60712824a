/*
 * Joins a drag state and long-pressed element into the pair type the side-panel drag classes
 * carry.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement

internal class DragStateElementPairer {
    suspend operator fun invoke(state: DragState, element: LongPressedElement): Pair<DragState, LongPressedElement> =
        state to element
}
