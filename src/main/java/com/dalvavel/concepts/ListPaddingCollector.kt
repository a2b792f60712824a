/*
 * Sets the emitted value as the top padding of both the gallery pager and actions list, keeping
 * their left, right and bottom padding.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class ListPaddingCollector(private val fragment: GalleryFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.galleryPager.run {
            setPadding(paddingLeft, value, paddingRight, paddingBottom)
        }
        fragment.binding.galleryActionsList.run {
            setPadding(paddingLeft, value, paddingRight, paddingBottom)
        }
    }
}
