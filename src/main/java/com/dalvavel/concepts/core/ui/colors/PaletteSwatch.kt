/*
 * Pairs one packed ARGB color int with the actions allowed on it.
 */
package com.dalvavel.concepts.core.ui.colors

import androidx.annotation.ColorInt
import java.util.EnumSet

data class PaletteSwatch(
    @ColorInt val color: Int,
    val actions: EnumSet<PaletteSwatchAction>
)
