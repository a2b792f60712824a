/*
 * Forwards each emitted integer pair unchanged to a fragment's notificationView header bar
 * spacing; one collector serves CanvasFragment, the other GalleryFragment.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class HeaderSpaceCollector(
  private val fragment: CanvasFragment
) : FlowCollector<Pair<Int, Int>> {
  override suspend fun emit(value: Pair<Int, Int>) {
    fragment.notificationView.updateHeaderBarSpace(value)
  }
}

/**
 * Same forwarding as HeaderSpaceCollector, but it reads notificationView from a GalleryFragment.
 */
internal class GalleryHeaderSpaceCollector(private val fragment: GalleryFragment) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        fragment.notificationView.updateHeaderBarSpace(value)
    }
}
