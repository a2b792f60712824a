/*
 * Filters drag events by their long-pressed element and re-emits only side-panel folder pairs,
 * unchanged, to the wrapped collector; all others are dropped.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class SidePanelFolderCollector(
    private val collector: FlowCollector<Pair<DragState, GalleryViewModel.LongPressedElement>>
) : FlowCollector<Pair<DragState, GalleryViewModel.LongPressedElement>> {
    override suspend fun emit(value: Pair<DragState, GalleryViewModel.LongPressedElement>) {
        // The drag state plays no part in the filter but still travels inside the forwarded pair.
        val (_, element) = value
        if (element is GalleryViewModel.LongPressedElement.SidePanelFolder) {
            collector.emit(value)
        }
    }
}
