/*
 * Forwards gallery search events to the gallery view model only when the resources do not report a
 * large screen; on large screens the events are dropped here. requireContext throws if the
 * fragment has no context.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.common.view.GallerySearchEvent
import com.dalvavel.concepts.extensions.isLargeScreen

import kotlinx.coroutines.flow.FlowCollector

internal class LargeScreenSearchCollector(private val galleryFragment: GalleryFragment) : FlowCollector<GallerySearchEvent> {
  override suspend fun emit(value: GallerySearchEvent) {
    if (!galleryFragment.requireContext().resources.isLargeScreen()) {
      galleryFragment.galleryViewModel.onGallerySearchEvent(value)
    }
  }
}
