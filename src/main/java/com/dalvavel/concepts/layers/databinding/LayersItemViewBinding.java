/*
 * Binding for the layer row layout whose root is itself a LayerItemView, so it holds only that
 * root; inflate produces the layout and bind wraps it.
 */
package com.dalvavel.concepts.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.layers.view.LayerItemView;

import unnamed.Checks;

public final class LayersItemViewBinding {

    private final LayerItemView rootView;

    /**
     * Inflates without a parent and without attaching.
     */
    public static LayersItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LayerItemView getRoot() {
        return this.rootView;
    }

    private LayersItemViewBinding(LayerItemView layerItemView) {
        this.rootView = layerItemView;
    }

    /**
     * No child lookups are done here: only null is rejected, and a root of any other type fails
     * the cast with ClassCastException.
     */
    public static LayersItemViewBinding bind(View view) {
        if (view != null) {
            return new LayersItemViewBinding((LayerItemView) view);
        }
        Checks.fail("rootView");
        return null;
    }

    public static LayersItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layers_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
