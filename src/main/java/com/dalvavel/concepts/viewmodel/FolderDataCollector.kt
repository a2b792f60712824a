/*
 * Forwards the folder of each upstream selected-folder value to the wrapped collector, one
 * emission per value.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FolderDataCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        // The nullable cast lets a null selection through, so null is emitted downstream.
        val selectedFolderData = value as GalleryViewModel.SelectedFolder?

        val result: com.dalvavel.concepts.gallery.FolderData? = selectedFolderData?.folder
        unsafeFlow.emit(result)
    }

}
