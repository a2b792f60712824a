package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import com.dalvavel.concepts.compose.Sizes

/**
 * A custom grid cell layout that gives each of the [columns] cells the fixed object cell size.
 *
 * This keeps the direction of the leftover extra space controlled and thus start align content.
 */
internal class StartAlignCells(private val columns: Int) : GridCells {
    /**
     * Same sizing as the detail grid: the container width and spacing never change the column
     * width.
     */
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> =
        List(columns) { Sizes.objectCell.roundToPx() }
}
