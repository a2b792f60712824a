/*
 * Pairs a float amount with the unit it is measured in.
 */
package com.dalvavel.concepts.core

data class StatusBarValue(
        @JvmField val value: Float,
        @JvmField val unit: StatusBarUnit
)
