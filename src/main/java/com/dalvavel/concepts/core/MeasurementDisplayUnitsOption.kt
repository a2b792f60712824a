/*
 * Holds the active display unit, the set of selectable units, and per-unit option text.
 */
package com.dalvavel.concepts.core

import java.util.EnumMap
import java.util.EnumSet

data class MeasurementDisplayUnitsOption(
    val active: MeasurementDisplayUnits,
    val available: EnumSet<MeasurementDisplayUnits>,
    val text: EnumMap<MeasurementDisplayUnits, MeasurementDisplayOptionText>
)
