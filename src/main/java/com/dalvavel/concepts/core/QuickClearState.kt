/*
 * Six visibility flags, one for each QuickClearOption constant in the same order, compared by
 * value as a data class.
 */
package com.dalvavel.concepts.core

data class QuickClearState(
    val showClearCurrentLayer: Boolean,
    val showClearAllLayers: Boolean,
    val showClearAllStrokes: Boolean,
    val showClearAllText: Boolean,
    val showClearAllImages: Boolean,
    val showClearAllMeasurements: Boolean
)
