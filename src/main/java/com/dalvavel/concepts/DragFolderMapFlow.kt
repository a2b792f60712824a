/*
 * Presents an upstream flow of selected folders as a flow of folder data. Each collect call
 * collects upstream through a new DragFolderMapCollector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.Flow as qc2
import kotlinx.coroutines.flow.FlowCollector as sc2

/** Maps each selected folder to just its folder data */
class DragFolderMapFlow(private val upstream: qc2<GalleryViewModel.SelectedFolder>) : qc2<FolderData> {
  override suspend fun collect(collector: sc2<FolderData>) {
    upstream.collect(DragFolderMapCollector(collector))
  }
}
