/*
 * Pairs float min and max weights; nothing here checks that min ≤ max.
 */
package com.dalvavel.concepts.core

data class MinMaxWeight(val min: Float, val max: Float)
