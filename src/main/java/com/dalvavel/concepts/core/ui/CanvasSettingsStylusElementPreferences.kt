/*
 * Holds six stylus preference flags as plain Booleans.
 */
package com.dalvavel.concepts.core.ui

/**
 * None of the flags has a default, so every one must be passed.
 */
data class CanvasSettingsStylusElementPreferences(
        val pressure: Boolean,
        val tilt: Boolean,
        val barrelRoll: Boolean,
        val tapAndHold: Boolean,
        val artboardDrag: Boolean,
        val hoverPreviews: Boolean
)
