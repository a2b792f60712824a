/*
 * Wraps a downstream collector of drag, folder and long-press triples and drops every triple whose
 * long-pressed element is null.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

private class LongPressFilterCollector(
    private val collector: FlowCollector<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>>
) :
    FlowCollector<Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>> {

    // Forwards only values that carry a long-pressed element.
    override suspend fun emit(value: Triple<DragState, FolderData, GalleryViewModel.LongPressedElement?>) {
        // For example, a triple of (drag, folder, null) goes nowhere, while a triple with any
        // element is emitted unchanged.
        if (value.third != null) {
            collector.emit(value)
        }
    }
}
