/*
 * Holds an artboard's width and height together with the unit they are measured in.
 */
package com.dalvavel.concepts.core

data class ArtboardDimensions(
    val width: Float,
    val height: Float,
    val unit: MeasurementUnit
)
