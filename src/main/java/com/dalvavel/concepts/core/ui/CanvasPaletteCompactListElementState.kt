/*
 * Immutable state for a compact palette row: an array of color ints plus the optional index of the
 * active color, with hashCode kept consistent with the content-based equals.
 */
package com.dalvavel.concepts.core.ui

data class CanvasPaletteCompactListElementState(
    val colors: Array<Int>,
    val activeIndex: Int? = null
) {
    // Compares the colors by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CanvasPaletteCompactListElementState
        if (!colors.contentEquals(other.colors)) return false
        if (activeIndex != other.activeIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.contentHashCode()
        // Null and index 0 both add 0 here; equals still tells them apart.
        result = 31 * result + (activeIndex?.hashCode() ?: 0)
        return result
    }
}
