/*
 * Bundles a tool's adjustable properties; each is nullable and defaults to null when absent.
 */
package com.dalvavel.concepts.core

data class ToolPropertySet(
    val colorProperty: ToolColorProperty? = null,
    val thicknessProperty: ToolSliderProperty? = null,
    val opacityProperty: ToolSliderProperty? = null,
    val smoothnessProperty: ToolSliderProperty? = null
)
