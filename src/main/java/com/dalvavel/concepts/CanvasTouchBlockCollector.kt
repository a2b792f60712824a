/*
 * Shows the canvas touch blocker only while the app view model asks to block the canvas. Every
 * other BlockTouches value hides it.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CanvasTouchBlockCollector(private val fragment: CanvasFragment) : FlowCollector<AppViewModel.BlockTouches> {
    override suspend fun emit(value: AppViewModel.BlockTouches) {
        fragment.binding.canvasTouchBlocker.visible(value == AppViewModel.BlockTouches.BlockCanvas)
    }
}
