/*
 * Pairs the name of a display option with sample text showing its output.
 */
package com.dalvavel.concepts.core

data class MeasurementDisplayOptionText(
  val name: String,
  val sample: String
)
