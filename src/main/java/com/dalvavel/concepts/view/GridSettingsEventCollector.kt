/*
 * Turns each grid settings view event into an action on the dialog workspace. Back closes grid
 * editing, and three events are queued on eventsFlow as workspace events. Seven events change the
 * grid element being edited, and a preview size change re-renders the grid preview. After
 * handling, every event is handed back to the grid settings view.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.utility.add
import kotlinx.coroutines.flow.FlowCollector

internal class GridSettingsEventCollector(private val workspace: DialogWorkspace) : FlowCollector<GridSettingsView.Event> {

    override suspend fun emit(value: GridSettingsView.Event) {
        // Grid element edits go through ?., so when getSettingsGridElement returns null the event
        // changes nothing yet still reaches consumeEvent below.
        when (value) {
            is GridSettingsView.Event.BackTapped -> workspace.closeEditGrid()
            is GridSettingsView.Event.ColorWheelToggled -> workspace.eventsFlow.add {
                // The lambda passed to add builds the workspace event from the toggle's open flag.
                DialogWorkspace.Event.ColorWheelOpened(
                    value.open
                )
            }

            is GridSettingsView.Event.UpgradeTapped -> workspace.eventsFlow.add(::openStoreEvent)
            is GridSettingsView.Event.EditPointsTapped -> workspace.eventsFlow.add(::editPointsEvent)
            is GridSettingsView.Event.PresetSelected -> workspace.getSettingsGridElement()?.setPreset(
                value.preset
            )

            is GridSettingsView.Event.SliderChanged -> workspace.getSettingsGridElement()?.setSliderPosition(
                value.dimension,
                value.percentage
            )

            is GridSettingsView.Event.SliderTextEntered -> workspace.getSettingsGridElement()?.setString(
                value.dimension,
                value.value
            )

            is GridSettingsView.Event.ColorKindChanged -> workspace.getSettingsGridElement()?.setColorKind(
                value.kind
            )

            is GridSettingsView.Event.CustomColorChanged -> workspace.getSettingsGridElement()?.setCustomColor(
                value.color
            )

            is GridSettingsView.Event.OrientationChanged -> workspace.getSettingsGridElement()?.setOrientation(
                value.orientation
            )

            is GridSettingsView.Event.ConfineToArtboardToggled -> workspace.getSettingsGridElement()?.toggleConstrainToArtboard()

            is GridSettingsView.Event.PreviewSizeChanged -> workspace.renderGridPreview(
                width = value.width,
                height = value.height
            )
        }
        // Runs after every branch, including ones that did nothing because no grid element was
        // found, so the view gets back every event after the workspace has acted on it.
        workspace.binding.gridSettingsContent.consumeEvent(value)
    }

    /**
     * Builders for events that carry no data; references to them are passed to eventsFlow.add for
     * the upgrade and edit-points taps.
     */
    companion object {

        private fun editPointsEvent() = DialogWorkspace.Event.EditPoints

        private fun openStoreEvent() = DialogWorkspace.Event.OpenStore
    }
}
