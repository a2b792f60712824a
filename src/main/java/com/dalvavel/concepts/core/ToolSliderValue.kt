/*
 * A tool value paired with its float position on a slider.
 */
package com.dalvavel.concepts.core

data class ToolSliderValue(
    val value: ToolValue,
    val position: Float
)
