/*
 * Forwards each multi-window mode flag from the flow to the activity's immersiveness handler, then
 * to its screen root view.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityMultiWindowModeCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.immersiveness.onMultiWindowModeChanged(value)
        activity.binding.screenRoot.multiWindowModeChanged(value)
    }
}
