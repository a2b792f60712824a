/*
 * Pushes each emitted integer down as the gallery pager's and actions list's top padding, and as
 * the notification view's vertical offset.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

private class ContentPaddingCollector(private val fragment: GalleryFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.galleryPager.also {
            // Left, right and bottom are reread from the view, so only the top edge changes.
            it.setPadding(it.paddingLeft, value, it.paddingRight, it.paddingBottom)
        }
        fragment.binding.galleryActionsList.also {
            it.setPadding(it.paddingLeft, value, it.paddingRight, it.paddingBottom)
        }
        fragment.binding.notificationView.updateVerticalOffset(value)
    }
}
