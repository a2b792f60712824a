/*
 * Immutable position and float radius; unlike NudgeState, it carries no tool kind.
 */
package com.dalvavel.concepts.core

data class SliceState(
    @JvmField val position: Vector,
    @JvmField val radius: Float
)
