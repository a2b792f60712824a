/*
 * Spaces items laid out in columns: every item gets space on its left and right, items below the
 * first row get space above, and items outside the last row get space below, so the grid's top and
 * bottom edges stay flush.
 */
package com.dalvavel.concepts.view.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int columnsInGrid;

    public SpacesItemDecoration(int space, int columnsInGrid) {
        this.space = space;
        this.columnsInGrid = columnsInGrid;
    }

    private final boolean lastRow(int position, int countItems) {
        // Example with 3 columns: 7 items leave remainder 1, so the last row starts at 6; 6 items
        // leave remainder 0, so it starts at 3. columnsInGrid must not be zero, or this division
        // throws.
        int column = Math.floorMod(countItems, columnsInGrid);
        int index = (column == 0) ? countItems - columnsInGrid : ((countItems / columnsInGrid) * columnsInGrid);
        return (position >= index);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int countItems = parent.getAdapter().getItemCount();
        // position / columnsInGrid is the row; row 0 gets no top space, so gaps only appear
        // between rows.
        int lastRowTop = (position / columnsInGrid > 0) ? space : 0;
        int lastRowBottom = (!lastRow(position, countItems)) ? space : 0;
        rect.left = (rect.right = space);
        rect.top = lastRowTop;
        rect.bottom = lastRowBottom;
    }
}
