/*
 * Pairs a world and a user Measurement, flagging whether the world one is fixed.
 */
package com.dalvavel.concepts.core

data class MeasurementScale(
    @JvmField val worldMeasurement: Measurement,
    @JvmField val userMeasurement: Measurement,
    @JvmField val isWorldMeasurementFixed: Boolean
)
