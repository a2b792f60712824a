/*
 * Immutable Float bounds, min and max, expressed in one shared MeasurementUnit.
 */
package com.dalvavel.concepts.core

data class MeasurementRange(
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val unit: MeasurementUnit
)
