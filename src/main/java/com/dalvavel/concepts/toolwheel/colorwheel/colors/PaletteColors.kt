/*
 * The colour wheel's palette, loaded once from the bundled assets (see loadPalette in Json.kt): the
 * copic colours by name, and the layouts of the outer, middle (greys) and inner rings, each
 * resolved against the copic colours by name. find looks a colour value up among the copic
 * colours; the recent colours and the starred names mark cells on the wheel.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.colors

import com.dalvavel.concepts.colors.PaletteColor
import com.dalvavel.concepts.controller.RecentColors

class PaletteColors(
    val copics: List<PaletteColor>,
    outerLayout: List<List<String>>,
    greysLayout: List<List<String>>,
    innerLayout: List<List<String>>
) {
    private val outer = OuterPalette(copics, outerLayout)
    private val middle = MiddlePalette(copics, greysLayout)
    private val inner = InnerPalette(copics, innerLayout)

    // Colours picked recently, and names of colours starred, shown so on the wheel.
    val recentColors = RecentColors(emptyList(), this)
    val starredColorNames = mutableSetOf<String>()

    fun outerSlices(): Int = outer.size
    fun outerSlice(index: Int): List<PaletteColor> = outer.slice(index)
    fun findLongestOuterSlice(): Int = outer.longestSlice

    fun middleSlices(): Int = middle.size
    fun middleSlice(index: Int): PaletteColor = middle.colorAt(index)
    fun middleGroupIndexes(): List<Int> = middle.groupIndexes()

    fun innerSlices(): Int = inner.size
    fun innerSlice(index: Int): PaletteColor = inner.colorAt(index)
    fun innerGroupIndexes(): List<Int> = inner.groupIndexes()

    /**
     * The copic colour with this value, or a nameless colour made from the value when the palette
     * has none.
     */
    fun find(hexValue: Int): PaletteColor =
        copics.firstOrNull { it.hexValue == hexValue } ?: PaletteColor.fromInt(hexValue)

    fun colorIsRecent(name: String): Boolean = recentColors.palette.colors.any { it.name == name }
    fun colorIsStarred(name: String): Boolean = name in starredColorNames
}
