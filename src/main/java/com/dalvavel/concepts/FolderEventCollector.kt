/*
 * Forwards each folder adapter event first to the gallery view model and then to the gallery
 * pager, in that order, with no filtering.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.FolderAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class FolderEventCollector(private val fragment: GalleryFragment) : FlowCollector<FolderAdapter.Event> {
  override suspend fun emit(value: FolderAdapter.Event) {
    fragment.galleryViewModel.handleFolderEvent(value)
    fragment.binding.galleryPager.consumeEvent(value) // Propagate to the gallery pager
  }
}
