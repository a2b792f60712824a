/*
 * Carries one flag that tells the color picker menu whether to ignore alpha.
 */
package com.dalvavel.concepts.core

data class ColorPickerMenuState(
    val shouldIgnoreAlpha: Boolean
)
