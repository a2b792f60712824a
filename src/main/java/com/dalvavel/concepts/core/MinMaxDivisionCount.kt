/*
 * Groups minimum and maximum integer counts separately for the X and Y axes.
 */
package com.dalvavel.concepts.core

data class MinMaxDivisionCount(
    val minX: Int,
    val minY: Int,
    val maxX: Int,
    val maxY: Int
)
