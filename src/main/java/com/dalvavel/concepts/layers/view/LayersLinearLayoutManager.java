/*
 * Vertical RecyclerView layout manager with reversed layout, so the first adapter item sits at the
 * bottom of the list. It catches any Throwable thrown while laying out children and logs it, so
 * the failed pass ends early instead of crashing the app.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * LinearLayoutManager that logs exceptions thrown while laying out children instead of crashing.
 */
public final class LayersLinearLayoutManager extends LinearLayoutManager {

    public LayersLinearLayoutManager(final Context context) {
        super(context, VERTICAL, true);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            // When this throws, the children of that pass stay wherever the failed layout left
            // them.
            super.onLayoutChildren(recycler, state);
        } catch (final Throwable e) {
            Timber.e(e);
        }
    }
}
