/*
 * Presents an upstream flow of selected folders as a flow of folder data. Each collect call
 * collects upstream through a new DragFolderMapCollector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each selected folder to just its folder data */
class DragFolderMapFlow(private val upstream: Flow<GalleryViewModel.SelectedFolder>) : Flow<FolderData> {
  override suspend fun collect(collector: FlowCollector<FolderData>) {
    upstream.collect(DragFolderMapCollector(collector))
  }
}
