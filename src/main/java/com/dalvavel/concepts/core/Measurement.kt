/*
 * Immutable pairing of a Float magnitude with its MeasurementUnit.
 */
package com.dalvavel.concepts.core

data class Measurement(
    @JvmField val value: Float,
    @JvmField val unit: MeasurementUnit
)
