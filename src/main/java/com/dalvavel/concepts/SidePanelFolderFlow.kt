/*
 * Filters an upstream drag-pair flow to side-panel folders: each collect call collects the
 * upstream through a new SidePanelFolderFilter wrapped around the caller's collector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel.LongPressedElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SidePanelFolderFlow(
    private val upstream: Flow<Pair<DragState, LongPressedElement>>
) : Flow<Pair<DragState, LongPressedElement>> {
    override suspend fun collect(collector: FlowCollector<Pair<DragState, LongPressedElement>>) {
        upstream.collect(SidePanelFolderFilter(collector))
    }
}
