/*
 * Sends each key press or release either to keyboard-shortcut entry or to the canvas, then
 * acknowledges the event to the fragment's view model.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class CanvasKeyEventCollector(private val fragment: CanvasFragment) : FlowCollector<Pair<Boolean, Int>> {
  override suspend fun emit(value: Pair<Boolean, Int>) {
    val event = value
    // first is the pressed flag and second is the key code. Shortcut entry receives them in the
    // order keyCode, down.
    val down = event.first
    val keyCode = event.second
    if (fragment.keyboardShortcutsViewModel.inShortcutEntryMode()) {
      fragment.keyboardShortcutsViewModel.keyEvent(keyCode, down)
    } else {
      when {
        down -> fragment.canvas.keyDown(keyCode)
        else -> fragment.canvas.keyUp(keyCode)
      }
    }
    // Consumption is reported to fragment.viewModel, not to canvasViewModel.
    fragment.viewModel.eventConsumed(event)
  }

}
