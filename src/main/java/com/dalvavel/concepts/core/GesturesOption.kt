/*
 * Actions a gesture can trigger, with integer codes 0 to 13; codes follow declaration order, so
 * Redo is 6, not 1.
 */
package com.dalvavel.concepts.core

enum class GesturesOption(val value: Int) {
    Undo(0),
    TogglePrecisionGuide(1),
    AdjustLastStroke(2),
    ToggleColorWheel(3),
    ConfigureActiveTool(4),
    ToggleLayers(5),
    Redo(6),
    ToggleInterface(7),
    ToggleObjects(8),
    ToggleCanvasRotation(9),
    ToggleCanvasZoom(10),
    DoNothing(11),
    ToggleScreenRecording(12),
    SelectAll(13)
}
