/*
 * Immutable pair that holds one rotation mode and one scaling mode together.
 */
package com.dalvavel.concepts.core

data class SelectionConstraintsMenuState(
    @JvmField val rotationMode: SelectionRotationMode,
    @JvmField val scalingMode: SelectionScalingMode
)
