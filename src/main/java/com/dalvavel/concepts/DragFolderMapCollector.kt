/*
 * Unwraps each selected folder into its folder data and emits that to the downstream collector,
 * one for one.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.FlowCollector

class DragFolderMapCollector(private val downstream: FlowCollector<FolderData>) : FlowCollector<GalleryViewModel.SelectedFolder> {
  override suspend fun emit(value: GalleryViewModel.SelectedFolder) {
    downstream.emit(value.folder)
  }
}
