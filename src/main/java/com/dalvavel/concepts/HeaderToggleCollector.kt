/*
 * Applies header-bar toggle clicks. Precision and layers go through the canvas view model, and
 * objects through the overlays view model's Objects overlay. After any handled toggle, the UI
 * controller, if present, is told the header control was used, and the header bar is told to
 * consume the event.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.Control
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.HeaderBar
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Intrinsics

class HeaderToggleCollector(val fragment: CanvasFragment) : FlowCollector<HeaderBar.ToggleEvent> {
    override suspend fun emit(value: HeaderBar.ToggleEvent) {
        when (value) {
            is HeaderBar.ToggleEvent.PrecisionClicked -> {
                fragment.canvasViewModel.togglePrecisionVisibility()
            }
            is HeaderBar.ToggleEvent.ObjectsClicked -> {
                fragment.overlaysViewModel.toggle(Overlay.Objects)
            }
            is HeaderBar.ToggleEvent.LayersClicked -> {
                fragment.canvasViewModel.toggleLayersVisibility()
            }
            else -> Intrinsics.throwIllegalState()
        }

        // This step and the consume step after it run only after one of the three known toggles;
        // any other type goes to throwIllegalState first.
        fragment.uiController?.controlActionStarted(Control.Header)
        fragment.headerBar.consumeToggleEvent(value)
    }
}
