/*
 * Holds the same three include flags as NudgeMenuState, but as a separate immutable type.
 */
package com.dalvavel.concepts.core

data class SliceMenuState(
    @JvmField val shouldIncludeLockedItems: Boolean,
    @JvmField val shouldIncludeAllLayers: Boolean,
    @JvmField val shouldIncludeEraserStrokes: Boolean
)
