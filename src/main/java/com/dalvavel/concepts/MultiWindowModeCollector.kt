/*
 * Passes each Boolean multi-window flag, unchanged, to the fragment's canvas through
 * setInMultiWindowMode.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

internal class MultiWindowModeCollector(
    private val fragment: CanvasFragment
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    fragment.canvas.setInMultiWindowMode(value)
  }
}

/*
 * Forwards each multi-window mode flag from the flow to the activity's immersiveness handler, then
 * to its screen root view.
 */


internal class ActivityMultiWindowModeCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.immersiveness.onMultiWindowModeChanged(value)
        activity.binding.screenRoot.multiWindowModeChanged(value)
    }
}
