/*
 * Copies each received total drawings count, unchanged, into the interstitial view model.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector as sc2

internal class TotalDrawingsCountCollector(private val galleryFragment: GalleryFragment) : sc2<Int> {
  override suspend fun emit(value: Int) {
    galleryFragment.interstitialViewModel.setTotalDrawingsCount(value)
  }
}
