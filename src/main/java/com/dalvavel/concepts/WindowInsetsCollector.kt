/*
 * Applies the left and right window insets to the screen root, but only while the canvas is shown.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

class WindowInsetsCollector(private val activity: MainActivity) : FlowCollector<AppViewModel.WindowInsetsState> {
    override suspend fun emit(value: AppViewModel.WindowInsetsState) {
        val rootLeft: Int
        val rootRight: Int
        // Outside the canvas both sides are cleared, so left 48 and right 0 give (48, 0) in the
        // canvas and (0, 0) elsewhere.
        if (value.inCanvas) {
            rootLeft = value.left
            rootRight = value.right
        } else {
            rootLeft = 0
            rootRight = 0
        }
        activity.binding.screenRoot.setInsets(rootLeft, rootRight)
    }
}
