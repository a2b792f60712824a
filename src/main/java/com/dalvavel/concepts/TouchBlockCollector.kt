/*
 * Shows the touch-blocking overlay only while the app view model emits BlockApp. Any other
 * BlockTouches value hides it.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TouchBlockCollector(private val activity: MainActivity) :
    FlowCollector<AppViewModel.BlockTouches> {
    override suspend fun emit(value: AppViewModel.BlockTouches) {
        val touchBlocker = activity.binding.touchBlocker
        touchBlocker.visible(value == AppViewModel.BlockTouches.BlockApp)
    }
}
