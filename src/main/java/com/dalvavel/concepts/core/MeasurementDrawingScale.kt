/*
 * Pairs world and user measurement strings with a world-edit flag and an optional shortcut that
 * defaults to null.
 */
package com.dalvavel.concepts.core

data class MeasurementDrawingScale(
    val worldMeasurement: String,
    val userMeasurement: String,
    val isWorldEditable: Boolean,
    val activeShortcut: MeasurementDrawingScaleShortcut? = null
)
