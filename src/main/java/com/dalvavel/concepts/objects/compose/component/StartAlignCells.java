/*
 * Gives a lazy grid a fixed number of column widths in pixels. With fillWidth, the width left
 * after the gaps is split evenly across the columns. Without it, every column gets the object-cell
 * size converted by the screen density.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.compose.Sizes;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.ui.unit.Density;

public final class StartAlignCells implements GridCells {
    public static final int $stable = 0;

    private final int columns;
    private final boolean fillWidth;

    /**
     * columns must be above zero for the fillWidth branch, because that branch divides by it.
     */
    public StartAlignCells(int columns, boolean fillWidth) {
        this.columns = columns;
        this.fillWidth = fillWidth;
    }

    public List<Integer> calculateCrossAxisCellSizes(Density density, int availableSize, int spacing) {
        if (this.fillWidth) {
            int columnCount = this.columns;
            // Gaps sit only between columns, so n columns take n - 1 spacings. For example, 3
            // columns, 101 px and spacing 8 leave 85 px: cells of 28 with remainder 1, giving 29,
            // 28, 28.
            int usableSize = availableSize - ((columnCount - 1) * spacing);
            int cellSize = usableSize / columnCount;
            int remainder = usableSize - (cellSize * columnCount);
            ArrayList arrayList = new ArrayList(columnCount);
            // The leftover pixels go one each to the first cells.
            for (int index = 0; index < columnCount; index++) {
                arrayList.add(Integer.valueOf((index < remainder ? 1 : 0) + cellSize));
            }
            return arrayList;
        }
        int columnCount = this.columns;
        ArrayList fixedSizes = new ArrayList(columnCount);
        for (int index = 0; index < columnCount; index++) {
            // Each width is the object-cell size times density, rounded to a pixel; availableSize
            // and spacing play no part here.
            fixedSizes.add(Integer.valueOf(Math.round(density.getDensity() * Sizes.INSTANCE.getObjectCell_D9Ej5fM())));
        }
        return fixedSizes;
    }
}
