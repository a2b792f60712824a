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
