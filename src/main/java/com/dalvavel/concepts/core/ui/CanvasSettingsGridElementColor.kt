package com.dalvavel.concepts.core.ui

/** A state describing the color of a grid element. */
data class CanvasSettingsGridElementColor(
    /** The kind of grid color. */
    val kind: CanvasSettingsGridElementColorKind,

    /** The custom color value. */
    val customColor: Int,
)
