/*
 * Forwards each canvas context-menu element state, unchanged and in emission order, to the
 * fragment's context menu view.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.CanvasContextMenuElementState
import kotlinx.coroutines.flow.FlowCollector

internal class ContextMenuStateCollector(
    private val fragment: CanvasFragment
) : FlowCollector<CanvasContextMenuElementState> {
  override suspend fun emit(value: CanvasContextMenuElementState) {
    fragment.binding.contextMenuView.stateChanged(value)
  }
}
