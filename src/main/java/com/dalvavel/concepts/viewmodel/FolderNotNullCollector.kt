/*
 * Unwraps each selected-folder value to its FolderData and emits that downstream; null values emit
 * nothing.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel.SelectedFolder
import kotlinx.coroutines.flow.FlowCollector

class FolderNotNullCollector(
    private val downstream: FlowCollector<FolderData>
) : FlowCollector<SelectedFolder?> {
    override suspend fun emit(value: SelectedFolder?) {
        value?.folder?.let { downstream.emit(it) }
    }
}
