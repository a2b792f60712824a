/*
 * Holds the lower and upper float bounds of a range as two plain values.
 */
package com.dalvavel.concepts.core

data class FloatRange (
  val min: Float,
  val max: Float
)
