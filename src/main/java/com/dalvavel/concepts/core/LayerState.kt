/*
 * Immutable snapshot of one layer: its LayerType, name, Float opacity and seven boolean status
 * flags, all exposed to Java as plain fields.
 */
package com.dalvavel.concepts.core

data class LayerState(
    @JvmField val type: LayerType,
    @JvmField val name: String,
    @JvmField val opacity: Float,
    @JvmField val isLocked: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val isBlank: Boolean,
    @JvmField val isActive: Boolean,
    @JvmField val containsSelection: Boolean,
    @JvmField val isDimmed: Boolean,
    @JvmField val isFocused: Boolean
)
