/*
 * When the Boolean value received is true, starts the gallery view model's initial data scan;
 * false values are ignored.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class InitialDataScanCollector(private val galleryFragment: GalleryFragment) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      galleryFragment.galleryViewModel.initialDataScan()
    }
  }
}
