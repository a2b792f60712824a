/*
 * Carries out settings overlay actions: one action applies a chosen background color, another
 * closes the overlay, and a third opens the workspace manual link. The settings overlay then
 * consumes the action, including None.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsActionCollector(private val fragment: CanvasFragment) : FlowCollector<SettingsOverlayView.Action> {
    override suspend fun emit(action: SettingsOverlayView.Action) {
        when (action) {
            SettingsOverlayView.Action.None -> Unit
            is SettingsOverlayView.Action.ChooseBackgroundColor -> {
                // The settings overlay is closed unless it is spatial, and only then is the color
                // applied.
                fragment.overlaysViewModel.closeIfNotSpatial(Overlay.Settings)
                fragment.canvasViewModel.selectCustomBackgroundColor(action.backgroundColor)
            }
            SettingsOverlayView.Action.Close -> {
                fragment.overlaysViewModel.close(Overlay.Settings)
            }
            SettingsOverlayView.Action.InfoButton -> {
                fragment.viewModel.openInfoButtonLink(
                    ConceptsLinks.Link.ManualWorkspace,
                    ConceptsLinks.Medium.Settings)
            }
        }
        // The action is consumed after its branch finishes, whichever branch ran.
        fragment.settingsOverlay.consumeAction(action)
    }
}
