/*
 * Applies events from the first time setup overlay. Closing removes the overlay through the
 * overlays view model, and a handedness change flips the controls to the chosen side.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay.Event
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class FirstTimeSetupEventCollector(
    private val fragment: CanvasFragment,
    private val overlay: FirstTimeSetupOverlay
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Each branch acknowledges the event to the overlay only after acting on it.
        fun consumeEvent() {
            overlay.eventConsumed(value)
        }
        when (value) {
            is Event.Closed -> {
                fragment.overlaysViewModel.close(Overlay.FirstTimeSetup)
                consumeEvent()
            }
            is Event.HandedChanged -> {
                fragment.uiController?.flipControlsSides(value.isLeft)
                consumeEvent()
            }
        }
    }
}
