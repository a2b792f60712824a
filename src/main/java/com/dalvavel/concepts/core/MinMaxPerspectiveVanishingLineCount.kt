/*
 * Pairs integer min and max vanishing line counts; nothing checks min ≤ max.
 */
package com.dalvavel.concepts.core

data class MinMaxPerspectiveVanishingLineCount(val min: Int, val max: Int)
