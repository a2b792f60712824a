/*
 * Carries the active display precision and the set of precisions offered, plus the name and sample
 * text for each, keyed by precision.
 */
package com.dalvavel.concepts.core

import java.util.EnumMap
import java.util.EnumSet

data class MeasurementDisplayPrecisionOption(
  val active: MeasurementDisplayPrecision,
  val available: EnumSet<MeasurementDisplayPrecision>,
  val text: EnumMap<MeasurementDisplayPrecision, MeasurementDisplayOptionText>
)
