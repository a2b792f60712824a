package com.dalvavel.concepts.objects.compose.screen.detail

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import com.dalvavel.concepts.compose.Sizes

/**
 * A custom grid cell layout that gives each of the [columns] cells the fixed object cell size.
 *
 * This keeps the direction of the leftover extra space controlled and thus start align content.
 */
internal class StartAlignCells(
    private val columns: Int
) : GridCells {
    /**
     * availableSize and spacing are ignored, so every column is exactly objectCell wide whatever
     * the container width. Zero columns gives an empty list, and a negative count makes List
     * throw.
     */
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> = List(columns) {
        Sizes.objectCell.roundToPx()
    }
}
