/*
 * State the selection presenter keeps between events: the canvas interaction mode, the last tool
 * pop-up state, whether something is selected, whether the colour picker (wheel) is open and
 * whether the current drop target makes a new selection object.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElementState

class SelectionModel {
    var interactionMode: InteractionMode = InteractionMode.Idle
    var toolPopUpState: CanvasToolPopUpElementState? = null
    var hasSelection = false
    var colorPickerOpen = false
    var dropTargetIsNewSelection: Boolean? = null
}
