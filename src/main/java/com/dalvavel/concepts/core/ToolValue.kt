/*
 * A float amount paired with the unit it is measured in.
 */
package com.dalvavel.concepts.core

data class ToolValue(
    val floatValue: Float,
    val unit: ToolUnit
)
