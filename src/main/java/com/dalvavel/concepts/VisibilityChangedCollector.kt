/*
 * Passes each visibility flag straight to the objects view model's visibility handler.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityChangedCollector(private val fragment: CanvasFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.objectsViewModel.visibilityChanged(visible = value)
    }
}
