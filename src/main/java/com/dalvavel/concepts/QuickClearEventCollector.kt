package com.dalvavel.concepts

import android.view.ViewGroup
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles quick-clear overlay events. Whatever the event, it then closes the overlay and marks the
 * event consumed.
 */
internal class QuickClearEventCollector(
  private val fragment: CanvasFragment
) : FlowCollector<QuickClearOverlay.Event> {
  override suspend fun emit(event: QuickClearOverlay.Event) {
    when (event) {
      is QuickClearOverlay.Event.Close -> Unit
      is QuickClearOverlay.Event.QuickClearEvent -> {
        // With no UI controller, no dialog is shown, but the overlay still closes below. The
        // fragment's view must exist and be a ViewGroup to host the confirm dialog.
        fragment.uiController?.let { uiController ->
          fragment.alertDialogs.showQuickClearConfirm(
            fragment.view!! as ViewGroup,
            fragment.appViewModel.lightTheme.value,
            event.quickClearOption
          ) { undoable, op ->
            uiController.quickClearResult(undoable, op)
          }
        }
      }
    }.let { }

    // Runs for Close too, which has no work of its own.
    fragment.overlaysViewModel.close(Overlay.QuickClear)
    fragment.quickClearOverlay.consumeEvent(event)
  }
}
