/*
 * Hides the gallery header bar when true arrives and shows it again on false.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.view.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

internal class HeaderVisibilityCollector(private val fragment: GalleryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.headerBar.visible(!value)
    }
}
