/*
 * Holds the binding of a subfolder cell in the gallery grid and reads the folder id kept in its
 * root view's tag.
 */
package com.dalvavel.concepts.gallery.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.gallery.databinding.GallerySubfolderGridBinding;

public final class GallerySubfolderViewHolder extends RecyclerView.ViewHolder {
    private final GallerySubfolderGridBinding binding;

    public final GallerySubfolderGridBinding getBinding() {
        return this.binding;
    }

    /**
     * Null when the tag is unset; a tag that is not a String makes the cast throw
     * ClassCastException.
     */
    public final String getFolderId() {
        Object tag = this.binding.getRoot().getTag();
        return (String) tag;
    }

    public GallerySubfolderViewHolder(GallerySubfolderGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
