/*
 * A vertical brush gallery list that adds a divider decoration when the divider drawable resolves
 * and switches off item animation and prefetch. It scrolls to a row on request after a short
 * delay.
 */
package com.dalvavel.concepts.brushes.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.brushes.R;

import androidx.recyclerview.widget.DividerItemDecoration;

public final class BrushesGalleryListView extends RecyclerView {
    /**
     * Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
     */
    private final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
    private final Handler scrollHandler = new Handler(Looper.getMainLooper());

    public BrushesGalleryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(false);
        setLayoutManager(this.linearLayoutManager);
        Drawable divider = context.getDrawable(R.drawable.brushes_gallery_divider);
        if (divider != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(divider);
            addItemDecoration(decoration);
            // Item animation is removed only when the divider drawable was found; without the
            // drawable the default animator stays.
            setItemAnimator(null);
        }
        // With prefetch off, rows are not laid out ahead of the scroll position.
        this.linearLayoutManager.setItemPrefetchEnabled(false);
    }

    /**
     * Static entry point that smooth-scrolls the given view to row through the layout manager set
     * in the constructor.
     */
    public static void runScrollToRow(BrushesGalleryListView view, int row) {
        scrollToRow$lambda$0(view, row);
    }

    private static final void scrollToRow$lambda$0(BrushesGalleryListView view, int row) {
        view.smoothScrollToPosition(row);
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops every pending callback and message on scrollHandler before the view leaves the
        // window.
        this.scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void scrollToRow(int row) {
        // Posts on scrollHandler with a 50 ms delay, so the scroll starts later
        // rather than inside this call.
        this.scrollHandler.postDelayed(() -> runScrollToRow(this, row), 50);
    }
}
