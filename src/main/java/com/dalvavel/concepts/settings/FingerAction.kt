/*
 * Enumerates four choices: do nothing, draw, pan the canvas, or select.
 */
package com.dalvavel.concepts.settings

enum class FingerAction {
    DoNothing,
    Draw,
    PanCanvas,
    Select
}
