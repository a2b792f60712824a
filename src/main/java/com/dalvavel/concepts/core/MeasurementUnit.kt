/*
 * Lists ten measurement units, each paired with an explicit integer code.
 */
package com.dalvavel.concepts.core

enum class MeasurementUnit(val value: Int) {
  Inch(0),
  Foot(1),
  Yard(2),
  Millimeter(3),
  Centimeter(4),
  Meter(5),
  Pt(6),
  Pixel(7),
  Mile(8),
  Kilometer(9)
}
