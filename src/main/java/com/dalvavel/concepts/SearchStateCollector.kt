/*
 * Logs each gallery search event, then forwards it unchanged to the gallery view model's search
 * handler, whatever the screen size.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.common.view.GallerySearchEvent

import timber.log.Timber as ax6
import kotlinx.coroutines.flow.FlowCollector as sc2

internal class SearchStateCollector(private val galleryFragment: GalleryFragment) : sc2<GallerySearchEvent> {
  override suspend fun emit(value: GallerySearchEvent) {
    ax6.Forest.d("searchStateFlow: $value")
    galleryFragment.galleryViewModel.onGallerySearchEvent(value)
  }
}
