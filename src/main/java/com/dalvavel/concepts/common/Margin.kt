package com.dalvavel.concepts.common

/**
 * Offsets in pixels of a floating control from the corner it is anchored to: x from the left or
 * right edge, y from the top or bottom edge. Mutable through Margin.set.
 */
data class Margin(var x: Int = 0, var y: Int = 0)
