/*
 * A horizontal brush strip whose start padding is the heading margin minus half the gap between
 * the brush cell width and the icon size. Item animation is off, and items may scroll into the
 * padding.
 */
package com.dalvavel.concepts.brushes.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.brushes.R;

public final class BrushesListView extends RecyclerView {
    private final LinearLayoutManager linearLayoutManager;

    public BrushesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
        this.linearLayoutManager = layoutManager;
        setLayoutManager(layoutManager);
        // Example: margin 24px, cell width 80px and icon 48px give 24 - (80 - 48) / 2 = 8px;
        // integer division drops any odd half pixel.
        setPadding(context.getResources().getDimensionPixelSize(R.dimen.brushes_gallery_heading_margin) - ((context.getResources().getDimensionPixelSize(R.dimen.brush_pack_brush_width) - context.getResources().getDimensionPixelSize(R.dimen.brush_pack_brush_icon_size)) / 2), 0, 0, 0);
        // Items draw through the padding area instead of being cut off at its edge.
        setClipToPadding(false);
        setItemAnimator((RecyclerView.ItemAnimator) null);
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        return this.linearLayoutManager;
    }
}
