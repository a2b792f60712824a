package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.Orientation

/** A state describing customization settings for an individual grid element. */
data class CanvasSettingsGridElementCustomization(
    val canEditVanishingPoints: Boolean,
    val spacing: SliderValue? = null,
    val density: SliderValue? = null,
    val divisions: SliderValue? = null,
    val lineWeight: SliderValue? = null,
    val color: CanvasSettingsGridElementColor? = null,
    val opacity: SliderValue? = null,
    val orientation: Orientation? = null,
    val constrainToArtboard: Boolean,
)
