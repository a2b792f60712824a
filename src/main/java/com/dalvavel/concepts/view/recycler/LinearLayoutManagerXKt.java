/*
 * Packs the first and last visible positions of a LinearLayoutManager, partly visible items
 * included, into a v83 with 1 as its third argument.
 */
package com.dalvavel.concepts.view.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.ranges.IntRange;

public final class LinearLayoutManagerXKt {
    /**
     * Returns the inclusive range of visible item positions of a linear-layout RecyclerView.
     *
     * @see androidx.recyclerview.widget.LinearLayoutManager
     */
    public static IntRange visibleRange(@NonNull LinearLayoutManager $this) {
        // Both calls return RecyclerView.NO_POSITION (-1) when no item is laid out.
        final Integer first = $this.findFirstVisibleItemPosition();
        final Integer last = $this.findLastVisibleItemPosition();

        return new IntRange(first, last);
    }
}
