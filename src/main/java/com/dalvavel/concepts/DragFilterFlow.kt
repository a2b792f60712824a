/*
 * Wraps an upstream flow of drag triples so that each collector receives only triples that have a
 * long-pressed element. Nothing runs until collect is called, which then collects upstream through
 * a DragFilterCollector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Starts collecting the upstream flow but filters out emissions where there's no element being dragged */
class DragFilterFlow(
  private val upstream: Flow<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>
) : Flow<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>> {
  override suspend fun collect(collector: FlowCollector<Triple<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>) {
    // Each collect call builds a new filter around that call's collector.
    upstream.collect(DragFilterCollector(collector))
  }
}
