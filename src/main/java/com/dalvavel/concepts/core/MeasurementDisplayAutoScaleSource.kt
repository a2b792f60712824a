/*
 * Two auto-scale sources, Metric and Imperial, tagged with integer values 0 and 1.
 */
package com.dalvavel.concepts.core

enum class MeasurementDisplayAutoScaleSource(val value: Int) {
    Metric(0),
    Imperial(1)
}
