/*
 * Links each multi-finger tap action to a gesture option, with a lookup back from option to
 * action.
 */
package com.dalvavel.concepts.settings

import com.dalvavel.concepts.core.GesturesOption

/**
 * Names may differ from the option they wrap, for example SelectLastItem uses AdjustLastStroke.
 */
enum class MultiFingerTapAction(val gesturesOption: GesturesOption) {
    Undo(GesturesOption.Undo),
    Redo(GesturesOption.Redo),
    SelectLastItem(GesturesOption.AdjustLastStroke),
    ShowLayers(GesturesOption.ToggleLayers),
    ShowColors(GesturesOption.ToggleColorWheel),
    ConfigureTools(GesturesOption.ConfigureActiveTool),
    ToggleCanvasRotation(GesturesOption.ToggleCanvasRotation),
    ToggleCanvasZoom(GesturesOption.ToggleCanvasZoom),
    SelectAll(GesturesOption.SelectAll),
    DoNothing(GesturesOption.DoNothing)
}

/**
 * Searches the actions for the first one whose option equals this one, falling back to default;
 * for example, GesturesOption.Redo gives Redo.
 */
fun GesturesOption.toTapAction(default: MultiFingerTapAction) =
    MultiFingerTapAction.values().find { it.gesturesOption == this } ?: default
