/*
 * Makes the touch blocker view visible only for the BlockApp value; every other BlockTouches value
 * hides it.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BlockTouchesCollector(
    private val activity: MainActivity
) : FlowCollector<AppViewModel.BlockTouches> {
    override suspend fun emit(value: AppViewModel.BlockTouches) {
        activity.binding.touchBlocker.visible(value == AppViewModel.BlockTouches.BlockApp)
    }
}
