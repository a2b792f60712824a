/*
 * Scrolls a RecyclerView to a position only when it lies outside the window of completely visible
 * items reported by its LinearLayoutManager, so fully shown items cause no scroll.
 */
package com.dalvavel.concepts.view.extensions;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntRange;

public final class RecyclerViewXKt {
    /**
     * Smooth-scrolls to an item unless it is already completely visible.
     *
     * @param itemIndex Target item-position in the recycler-adapter.
     */
    public static void ensureItemVisible(
            @NonNull RecyclerView $this,
            @NonNull LinearLayoutManager layoutManager,
            int itemIndex) {
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        IntRange range = new IntRange(first, layoutManager.findLastCompletelyVisibleItemPosition());

        // The window is bounded by completely visible positions, so an item partly cut off above
        // the first one has a smaller index and is scrolled to.
        if (itemIndex > range.getLast() || first > itemIndex) {
            $this.smoothScrollToPosition(itemIndex);
        }
    }
}
