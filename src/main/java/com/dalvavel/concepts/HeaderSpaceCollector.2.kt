package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the pair unchanged to the notification view.
 */
internal class HeaderSpaceCollector(private val fragment: GalleryFragment) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        fragment.notificationView.updateHeaderBarSpace(value)
    }
}
