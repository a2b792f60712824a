/*
 * Emits each upstream value downstream as its folder's name; every value must be a selected
 * folder.
 */
package com.dalvavel.concepts.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FolderNameCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as GalleryViewModel.SelectedFolder).folder.name)
    }
}
