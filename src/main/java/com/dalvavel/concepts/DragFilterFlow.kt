/*
 * Wraps an upstream flow of drag triples so that each collector receives only triples that have a
 * long-pressed element. Nothing runs until collect is called, which then collects upstream through
 * a DragFilterCollector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderData
import com.dalvavel.concepts.gallery.model.DragState
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlin.Triple as h47
import kotlinx.coroutines.flow.Flow as qc2
import kotlinx.coroutines.flow.FlowCollector as sc2

/** Starts collecting the upstream flow but filters out emissions where there's no element being dragged */
class DragFilterFlow(
  private val upstream: qc2<h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>
) : qc2<h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>> {
  override suspend fun collect(collector: sc2<h47<DragState, FolderData?, GalleryViewModel.LongPressedElement?>>) {
    // Each collect call builds a new filter around that call's collector.
    upstream.collect(DragFilterCollector(collector))
  }
}
