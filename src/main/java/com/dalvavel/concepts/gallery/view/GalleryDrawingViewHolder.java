/*
 * Holds the binding of one drawing cell in the gallery grid and reads back the drawing id stored
 * as the root view's tag.
 */
package com.dalvavel.concepts.gallery.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.gallery.databinding.GalleryDrawingGridBinding;

public final class GalleryDrawingViewHolder extends RecyclerView.ViewHolder {
    private final GalleryDrawingGridBinding binding;

    public final GalleryDrawingGridBinding getBinding() {
        return this.binding;
    }

    /**
     * Returns null when no tag is set, and throws ClassCastException if the tag is not a String.
     */
    public final String getDrawingId() {
        Object tag = this.binding.getRoot().getTag();
        return (String) tag;
    }

    public GalleryDrawingViewHolder(GalleryDrawingGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
