/*
 * Computes the page grid's layout from a viewport width. columnCount fits cells of minCellWidth
 * into the width left after the insets, and cellWidth then shares that width evenly across the
 * same columns. The resulting cell width feeds highlightScale and thumbnailHeight. The class keeps
 * no state beyond its four constructor values, so the methods can be called in any order. A caller
 * that uses both columnCount and cellWidth must pass the same collapsed flag to each, or the two
 * will describe different grids.
 */
package com.dalvavel.concepts.pdf.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.floor

/**
 * Layout math for the PDF import page grid: column count, cell width, the highlight scale and the
 * thumbnail height estimate.
 */
data class PdfGridMetrics(
    /** Smallest cell width the grid fits columns to; cells then stretch to fill the viewport. */
    val minCellWidth: Dp,

    /** Gap between grid columns. */
    val columnGap: Dp,

    /** Inset from each edge of the grid's viewport. */
    val inset: Dp,

    /**
     * Narrow popup's width. [TwoColumnWidthFactor] is multiplied against it to get the two-column
     * breakpoint.
     */
    val minPopupWidth: Dp,
) {
    /** The viewport width at or above which the grid always has at least two columns. */
    private val twoColumnWidth: Dp
        get() = minPopupWidth * TwoColumnWidthFactor

    /**
     * Column count for a grid that is [width] wide: as many columns of [minCellWidth] plus a
     * [columnGap] as the usable width (viewport minus two [inset] gutters) allows, and never fewer
     * than two unless the grid is not [collapsed] and narrower than [twoColumnWidth].
     */
    fun columnCount(width: Dp, collapsed: Boolean = false): Int {
        val usable = width - inset * 2
        // Adding one columnGap to the usable width accounts for n columns needing only n-1 gaps.
        // For example, usable 359dp, cell 100dp and gap 8dp give floor(367/108) = 3. On small
        // widths fit can be zero or negative, and maxOf below lifts it to the minimum.
        val fit = floor((usable + columnGap) / (minCellWidth + columnGap)).toInt()
        // Only an uncollapsed grid narrower than minPopupWidth * 1.2 may drop to one column. With
        // minPopupWidth 300dp, a 350dp viewport allows one column, while 360dp forces at least
        // two.
        val minColumns = if (!collapsed && width < twoColumnWidth) 1 else 2
        return maxOf(minColumns, fit)
    }

    /**
     * Cell width that exactly fills [width] across [columnCount] columns (minus edge [inset]s and
     * gaps between them).
     */
    fun cellWidth(width: Dp, collapsed: Boolean = false): Dp {
        val columns = columnCount(width, collapsed)
        // Subtracts the columns-1 gaps between cells. Because columnCount can force two columns
        // past what fits, this usable width can go negative.
        val usable = width - inset * 2 - columnGap * (columns - 1)

        // Clamping at zero keeps a too-narrow viewport from producing a negative cell width.
        return (usable / columns).coerceAtLeast(0.dp)
    }

    /** Scale that grows a cell of [cellWidth] by [HighlightGrowth] across its width. */
    fun highlightScale(cellWidth: Dp): Float {
        // Dp divided by Dp yields a plain Float. A 100dp cell gives 8/100 + 1 = 1.08, drawing it
        // 108dp wide, which is 4dp past each side. A width of zero or less returns 1 so nothing is
        // divided by zero.
        return if (cellWidth > 0.dp) HighlightGrowth / cellWidth + 1f else 1f
    }

    /**
     * Thumbnail height for a cell of [cellWidth] and [pageAspect] (width / height): the page aspect
     * scaled to the available width, clamped between [MinThumbnailHeight] and twice [cellWidth].
     */
    fun thumbnailHeight(cellWidth: Dp, pageAspect: Float): Dp {
        // pageAspect is width over height, so dividing the width gives the height. A 100dp cell is
        // about 141dp tall at 0.707 and about 71dp at 1.414.
        val scaled = cellWidth / pageAspect
        val minHeight = MinThumbnailHeight
        // maxOf keeps the upper bound at least 50dp when the cell is under 25dp wide, since
        // coerceIn throws if its minimum exceeds its maximum.
        val maxHeight = maxOf(minHeight, cellWidth * 2f)

        return scaled.coerceIn(minHeight, maxHeight)
    }

    companion object {
        /**
         * Factor on [minPopupWidth] giving the viewport width below which an uncollapsed grid may
         * fall back to a single column.
         */
        const val TwoColumnWidthFactor = 1.2f

        /** Vertical gap between grid's rows. */
        val RowGap = 16.dp

        /** The grid's inset from each edge of the viewport. */
        val EdgePadding = 8.dp

        /**
         * Total width the selection ring adds, split evenly between its both sides. Drives
         * [highlightScale].
         */
        val HighlightGrowth = 8.dp

        /** Gap between a thumbnail and the page-number label below it. */
        val PageNumberGap = 5.dp

        /** Lower bound of the height [thumbnailHeight] clamps to. */
        val MinThumbnailHeight = 50.dp
    }
}
