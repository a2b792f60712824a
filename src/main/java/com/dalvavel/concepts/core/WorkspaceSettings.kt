/*
 * Immutable combination of a background type, an integer tint and a grid preset.
 */
package com.dalvavel.concepts.core

data class WorkspaceSettings(
    @JvmField val backgroundType: BackgroundType,
    @JvmField val backgroundTint: Int,
    @JvmField val gridPreset: GridPreset
)
