/*
 * Three visibility levels for the on-screen controls, stored in ControlsPositions.mode.
 */
package com.dalvavel.concepts.controls

enum class ControlsMode {
    Hidden,
    Minimal,
    Normal
}
