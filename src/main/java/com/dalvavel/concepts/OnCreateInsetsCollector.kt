/*
 * Passes the left and right insets to the root view only while in canvas. Outside canvas both
 * become zero, so a left inset of 24 stays 24 in canvas but becomes 0 elsewhere.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateInsetsCollector(private val activity: MainActivity) :
    FlowCollector<AppViewModel.WindowInsetsState> {
    override suspend fun emit(value: AppViewModel.WindowInsetsState) {
        activity.binding.screenRoot.setInsets(
            if (value.inCanvas) value.left else 0,
            if (value.inCanvas) value.right else 0
        )
    }
}
