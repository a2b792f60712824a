/*
 * RecyclerView holder for one layer row: it keeps the row binding and its root LayerItemView, and
 * forwards drag start and stop, grid checks and hit tests to that view.
 */
package com.dalvavel.concepts.layers;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.layers.databinding.LayersItemViewBinding;
import com.dalvavel.concepts.layers.view.LayerItemView;
import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class LayerViewHolder extends RecyclerView.ViewHolder {
    private final LayersItemViewBinding binding;
    private final LayerItemView layerView;

    public LayerViewHolder(LayersItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        LayerItemView root = this.binding.getRoot();
        // The itemView set by super and layerView are the same root object, so contains tests the
        // same view that shows the drag state.
        this.layerView = root;
    }

    public final LayersItemViewBinding getBinding() {
        return this.binding;
    }

    public final LayerItemView getLayerView() {
        return this.layerView;
    }

    public final boolean isGridLayer() {
        return this.layerView.isGridLayer();
    }

    public final void moveStarted() {
        this.layerView.showAsDragged();
    }

    public final void moveStopped() {
        this.layerView.resetDragged();
    }

    public final boolean contains(int x, int y) {
        return ViewXKt.contains(this.itemView, x, y);
    }
}
