/*
 * Immutable holder of three boolean include flags; @JvmField exposes each one to Java as a plain
 * field with no getter.
 */
package com.dalvavel.concepts.core

data class NudgeMenuState(
    @JvmField val shouldIncludeLockedItems: Boolean,
    @JvmField val shouldIncludeAllLayers: Boolean,
    @JvmField val shouldIncludeEraserStrokes: Boolean
)
