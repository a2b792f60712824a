/*
 * Casts every emitted value to SelectedFolder and forwards only its folder name downstream, so any
 * other type throws ClassCastException.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class GalleryViewModelSpecialMapCollector<T>(
    private val unsafeFlow: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as GalleryViewModel.SelectedFolder
        unsafeFlow.emit(value.folder.name)
    }
}
