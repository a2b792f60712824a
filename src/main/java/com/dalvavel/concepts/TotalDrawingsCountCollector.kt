/*
 * Copies each received total drawings count, unchanged, into the interstitial view model.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class TotalDrawingsCountCollector(private val galleryFragment: GalleryFragment) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    galleryFragment.interstitialViewModel.setTotalDrawingsCount(value)
  }
}
