/*
 * Carries out each context-menu action on the canvas's context menu element, then reports that
 * action to the context menu view as consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.ContextMenuAction
import kotlinx.coroutines.flow.FlowCollector

internal class ContextMenuActionCollector(
  private val fragment: CanvasFragment
) : FlowCollector<ContextMenuAction> {
  override suspend fun emit(value: ContextMenuAction) {
    // perform runs first, so consumed is called only after the action has been applied.
    fragment.canvasElements.contextMenuElement().perform(value)
    fragment.binding.contextMenuView.consumed(value)
  }
}
