/*
 * Groups colors under an id; the color list is mutable, so add grows it in place.
 */
package com.dalvavel.concepts.controls.palettes

import com.dalvavel.concepts.colors.PaletteColor

import java.util.ArrayList

data class Palette(
        val id: String,
        var colors: ArrayList<PaletteColor>
) {
    fun add(color: PaletteColor) {
        colors.add(color)
    }
}
