/*
 * Logs each gallery search event, then forwards it unchanged to the gallery view model's search
 * handler, whatever the screen size.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.common.view.GallerySearchEvent

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class SearchStateCollector(private val galleryFragment: GalleryFragment) : FlowCollector<GallerySearchEvent> {
  override suspend fun emit(value: GallerySearchEvent) {
    Timber.d("searchStateFlow: $value")
    galleryFragment.galleryViewModel.onGallerySearchEvent(value)
  }
}
