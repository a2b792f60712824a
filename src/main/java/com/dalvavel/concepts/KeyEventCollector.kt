package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes key events to the shortcut editor or the canvas, then marks them consumed.
 */
internal class KeyEventCollector(
  private val fragment: CanvasFragment
) : FlowCollector<Pair<Boolean, Int>> {

  /**
   * Runs after either branch, so a key is marked consumed whether the shortcut editor or the
   * canvas took it.
   */
  override suspend fun emit(value: Pair<Boolean, Int>) {
    val (down, keyCode) = value
    if (fragment.keyboardShortcutsViewModel.inShortcutEntryMode()) {
      fragment.keyboardShortcutsViewModel.keyEvent(keyCode, down)
    } else {
      if (down) {
        fragment.canvas.keyDown(keyCode)
      } else {
        fragment.canvas.keyUp(keyCode)
      }
    }
    fragment.viewModel.eventConsumed(value)
  }
}
