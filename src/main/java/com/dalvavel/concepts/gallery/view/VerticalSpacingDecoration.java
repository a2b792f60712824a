/*
 * Gives every RecyclerView item the same vertical gap above and below it, and leaves the left and
 * right offsets untouched.
 */
package com.dalvavel.concepts.gallery.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public VerticalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // The getClass() calls are null checks: a null argument throws NullPointerException before
        // any offset is written.
        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();
        int offset = this.spacing;
        // Each item is padded on both sides, so neighbours end up twice spacing apart. For
        // example, spacing 8 gives 16 between items and 8 at each end of the list.
        outRect.bottom = offset;
        outRect.top = offset;
    }
}
