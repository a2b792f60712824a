/*
 * Wraps a downstream collector and passes on only drag pairs whose element is a SidePanelFolder;
 * all other pairs are dropped without notice.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement.SidePanelFolder
import kotlinx.coroutines.flow.FlowCollector

class SidePanelFolderFilter(
    private val downstream: FlowCollector<Pair<DragState, LongPressedElement>>
) : FlowCollector<Pair<DragState, LongPressedElement>> {
    override suspend fun emit(value: Pair<DragState, LongPressedElement>) {
        // The drag state is not checked, so any state paired with a folder element is forwarded.
        if (value.second is SidePanelFolder) {
            downstream.emit(value)
        }
    }
}
