/*
 * Logs each search event at debug level, then forwards it to the gallery view model, null
 * included.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.common.view.GallerySearchEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class GallerySearchEventCollector(private val fragment: GalleryFragment) :
    FlowCollector<GallerySearchEvent?> {
    override suspend fun emit(value: GallerySearchEvent?) {
        Timber.d("searchStateFlow: $value")
        fragment.galleryViewModel.onGallerySearchEvent(value)
    }
}
