/*
 * Holds the binding of the folder heading cell in the gallery grid and can start renaming from it.
 */
package com.dalvavel.concepts.gallery.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.gallery.databinding.GalleryFolderHeadingGridBinding;

public final class GalleryHeaderViewHolder extends RecyclerView.ViewHolder {
    private final GalleryFolderHeadingGridBinding binding;

    public final GalleryFolderHeadingGridBinding getBinding() {
        return this.binding;
    }

    /**
     * Puts the project name field into edit mode for renaming the folder.
     */
    public final void activateRenameFolder() {
        this.binding.projectNameTextView.showEdit();
    }

    public GalleryHeaderViewHolder(GalleryFolderHeadingGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
