/*
 * Shows the canvas touch blocker only when the state is BlockCanvas; every other BlockTouches
 * value hides it.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

class CanvasFragmentTouchBlockCollector(private val fragment: CanvasFragment) : FlowCollector<AppViewModel.BlockTouches> {
    override suspend fun emit(blockTouches: AppViewModel.BlockTouches) {
        fragment.binding.canvasTouchBlocker.visible(blockTouches == AppViewModel.BlockTouches.BlockCanvas)
    }
}
