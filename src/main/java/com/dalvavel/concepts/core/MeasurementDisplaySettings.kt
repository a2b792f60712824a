/*
 * Immutable bundle of one unit format and one number format for displaying measurements.
 */
package com.dalvavel.concepts.core

data class MeasurementDisplaySettings(
    @JvmField val unitFormat: MeasurementDisplayUnitFormat,
    @JvmField val numberFormat: MeasurementDisplayNumberFormat
)
