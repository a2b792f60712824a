/*
 * Lists measurement systems, each with a fixed Int code from 0 to 2.
 */
package com.dalvavel.concepts.core

enum class MeasurementSystem(val value: Int) {
  Metric(0),
  Imperial(1),
  Points(2)
}
