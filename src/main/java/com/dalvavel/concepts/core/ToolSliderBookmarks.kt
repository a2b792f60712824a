/*
 * Holds exactly four bookmarked slider values and an optional active index, compared, hashed and
 * printed by array contents.
 */
package com.dalvavel.concepts.core

data class ToolSliderBookmarks(
    val values: Array<ToolSliderValue>,
    val activeIndex: Int? = null
) {
    init {
        require(values.size == 4) { "values array must have exactly 4 items." }
    }

    /**
     * Default data-class equality would compare the array by reference; this compares elements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ToolSliderBookmarks
        if (!values.contentEquals(other.values)) return false
        if (activeIndex != other.activeIndex) return false
        return true
    }

    /**
     * A null activeIndex hashes like index 0, but equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = values.contentHashCode()
        result = 31 * result + (activeIndex ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToolSliderBookmarks(values=${values.contentToString()}, activeIndex=$activeIndex)"
    }
}
