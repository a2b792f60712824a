/*
 * Turns each tool controls event into UI changes: it tells the overlays view model whether the
 * color wheel is open, opens or closes the wheel, and enables or disables the header bar. Only the
 * three handled event types reach consumeEvent; any other type calls NoWhenBranchMatchedException.c and returns early.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.toolwheel.ToolControlsState
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ToolControlsEventCollector(private val controller: ConceptsUIController) : FlowCollector<ToolControlsState.Event> {
    override suspend fun emit(value: ToolControlsState.Event) {
        Timber.d("event ${value}")

        val overlaysViewModel = controller.overlaysViewModel
        // This runs before the when, so every event updates the flag, including unhandled ones;
        // any event other than ColorWheelActivated reports the wheel as closed.
        overlaysViewModel.colorWheelOpened(value is ToolControlsState.Event.ColorWheelActivated)

        when (val event = value) {
            is ToolControlsState.Event.ColorWheelActivated -> {
                controller.openColorWheel(event.palette)
                controller.headerBar.disable(true)
                controller.canvasViewModel.saveColorWheel(controller.toolControlsState.currentColorWheel)

                // The new-picker highlight is cleared on the first wheel opening; resetting the
                // field, the saved preference and the view keeps it off afterwards.
                if (controller.highlightNewColorPickers) {
                    controller.highlightNewColorPickers = false
                    controller.userPrefs.saveBool("KeyHighlightNewPickers", false)
                    controller.colorWheelView.setShowColorPickersHighlighted(false)
                }
            }
            is ToolControlsState.Event.ColorWheelClosed -> {
                controller.openColorWheel(null)
                controller.headerBar.disable(false)
            }
            is ToolControlsState.Event.ReopenSettings -> {
                controller.openColorWheel(null)
                controller.headerBar.disable(false)
                controller.canvasViewModel.showSettingsOverlay()
            }
            else -> {
                throw NoWhenBranchMatchedException()
                return
            }
        }

        controller.toolControlsState.consumeEvent(value)
    }
}
