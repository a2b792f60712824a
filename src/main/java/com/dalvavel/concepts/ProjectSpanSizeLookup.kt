package com.dalvavel.concepts

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Calculates span sizes for the project grid.
 * The first item spans the entire row, subsequent items span an even amount (one column per item).
 *
 * @param columns The number of columns
 */
class ProjectSpanSizeLookup(
        columns: Int
) : GridLayoutManager.SpanSizeLookup() {
    val totalSpan = 1000
    private var currentSpan: Int = 0

    var columns: Int = columns
        set(value) {
            field = value
            // Integer division. For example, 3 columns give 333 each, 999 of 1000. Zero columns
            // throws ArithmeticException.
            currentSpan = totalSpan / columns
        }

    init {
        // The property initializer skips the setter, so this call computes currentSpan.
        this.columns = columns
        // Caching is off because span sizes change whenever columns is reassigned.
        isSpanIndexCacheEnabled = false
    }

    override fun getSpanSize(position: Int): Int {
        return if (position == 0) totalSpan else currentSpan
    }
}
