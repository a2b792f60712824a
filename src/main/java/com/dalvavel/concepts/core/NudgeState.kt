/*
 * Immutable pairing of a NudgeToolKind with a Vector position and a float radius.
 */
package com.dalvavel.concepts.core

data class NudgeState(
    @JvmField val kind: NudgeToolKind,
    @JvmField val position: Vector,
    @JvmField val radius: Float
)
