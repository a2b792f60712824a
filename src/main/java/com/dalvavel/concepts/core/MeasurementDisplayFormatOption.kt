/*
 * Carries the active display format and the set of formats offered, plus the name and sample text
 * for each, keyed by format.
 */
package com.dalvavel.concepts.core

import java.util.EnumMap
import java.util.EnumSet

data class MeasurementDisplayFormatOption(
  val active: MeasurementDisplayFormat,
  val available: EnumSet<MeasurementDisplayFormat>,
  val text: EnumMap<MeasurementDisplayFormat, MeasurementDisplayOptionText>
)
