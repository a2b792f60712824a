/*
 * Forwards each gallery view model event to the fragment's handler, then tells the view model that
 * the event was consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.GalleryViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class GalleryEventCollector(private val galleryFragment: GalleryFragment) : FlowCollector<GalleryViewModel.Event> {
  override suspend fun emit(event: GalleryViewModel.Event) {
    galleryFragment.handleGalleryEvent(event)
    // Runs only after handling finishes; if handleGalleryEvent throws, consumeEvent is never
    // reached.
    galleryFragment.galleryViewModel.consumeEvent(event)
  }
}
