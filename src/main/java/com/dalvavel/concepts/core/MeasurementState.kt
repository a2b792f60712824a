/*
 * Immutable snapshot of measurement settings: units, scale, display settings and the display
 * formats on offer.
 */
package com.dalvavel.concepts.core

/**
 * The two display sources may be null; the arrays compare by reference in the generated equals.
 */
data class MeasurementState(val isEnabled: Boolean, val scale: MeasurementScale, val displayAutoScaleSource: MeasurementDisplayAutoScaleSource?, val displaySpecificUnitSource: MeasurementUnit?, val artboardUnit: MeasurementUnit, val deviceUnit: MeasurementUnit, val displaySettings: MeasurementDisplaySettings, val availableDisplayUnitFormats: Array<MeasurementDisplayUnitFormat>, val availableDisplayNumberFormats: Array<MeasurementDisplayNumberFormat>, val swapLiveMeasurementDirection: Boolean)
