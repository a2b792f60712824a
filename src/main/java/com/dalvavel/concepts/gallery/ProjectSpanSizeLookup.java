/*
 * Tells a GridLayoutManager how many spans each gallery item takes. Up-button and heading rows
 * fill the whole width, while drawings and subfolders share it by the current column count. The
 * item kind comes from the supplied position-to-ViewType function. setColumns() can change the
 * column count later.
 */
package com.dalvavel.concepts.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

public final class ProjectSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    
    private final Function1<Integer, FolderAdapter.ViewType> getViewTypeAt;

    private final int totalSpan;
    private int columns;

    private int currentSpan;

    @SuppressWarnings("unchecked")
    public ProjectSpanSizeLookup(int columns, int totalSpan,
            Function1<? super Integer, ? extends FolderAdapter.ViewType> getViewTypeAt) {
        this.getViewTypeAt = (Function1<Integer, FolderAdapter.ViewType>) getViewTypeAt;
        // Clamped to at least 1, so a zero or negative total still gives a positive span size.
        this.totalSpan = Math.max(1, totalSpan);
        this.columns = columns;

        setColumns(columns);
        // Span indexes are not cached, so sizes changed by setColumns() take effect without stale
        // positions.
        setSpanIndexCacheEnabled(false);
    }

    @Override
    public int getSpanSize(int position) {
        try {
            FolderAdapter.ViewType viewType = getViewTypeAt.invoke(position);
            return switch (viewType) {
                case UpButton -> totalSpan;
                case GroupHeading -> totalSpan;
                case FolderHeading -> totalSpan;
                case Drawing -> currentSpan;
                case Subfolder -> currentSpan;
                default -> throw new NoWhenBranchMatchedException();
            };
        } catch (Exception ex) {
            return totalSpan;
        }
    }

    public final int getColumns() {
        return columns;
    }

    public final int getTotalSpan() {
        return totalSpan;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
        // Integer division: totalSpan 12 with 5 columns gives 2 per item, leaving 2 spans empty
        // per row. Zero columns throws ArithmeticException.
        currentSpan = totalSpan / columns;
    }

}
