/*
 * Pairs a display name with a hex color string, parsed once into an int when the object is built.
 */
package com.dalvavel.concepts.colors

import com.dalvavel.concepts.extensions.htmlColorToInt

public data class PaletteColor(
    val name: String,
    private val hex: String
) {
    val hexValue: Int = htmlColorToInt(hex)

    companion object {
        fun fromInt(int: Int): PaletteColor {
            // Eight zero-padded hex digits, so 0xFF112233 gives "ff112233".
            val hexString = String.format("%08x", int)
            return PaletteColor(
                name = hexString,
                hex = hexString,
            )
        }
    }
}
