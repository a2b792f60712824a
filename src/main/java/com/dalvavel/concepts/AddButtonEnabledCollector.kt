/*
 * Mirrors each emitted flag onto the add button's enabled state, latest value winning.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class AddButtonEnabledCollector(private val fragment: GalleryFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.addButton.isEnabled = value
    }
}
