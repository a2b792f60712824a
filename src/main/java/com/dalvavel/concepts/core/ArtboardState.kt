package com.dalvavel.concepts.core

/**
 * When both preset fields are null, no preset of either kind is active.
 */
data class ArtboardState(
    /** The active preset, or `null` if the canvas is not using a preset. */
    @JvmField val activePreset: ArtboardPreset?,

    /** The index of the active custom preset, or `null` if no custom preset is active. */
    @JvmField val activeCustomPreset: Int?,

    /** The number of custom presets that have been defined. */
    @JvmField val customPresetCount: Int,
)
