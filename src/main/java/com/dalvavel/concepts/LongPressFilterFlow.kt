/*
 * Gives a cold flow of drag, folder and long-press triples that only passes on the triples holding
 * a long-pressed element.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LongPressFilterFlow(
    private val upstream: Flow<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>>
) : Flow<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>> {

    override suspend fun collect(collector: FlowCollector<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>>) {
        // Each collect call builds a fresh filtering wrapper around the given collector, so
        // separate collections share no state.
        upstream.collect(LongPressFilterCollector(collector))
    }
}
