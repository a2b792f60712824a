/*
 * Holds a group heading row's binding together with the GalleryId of the folder it shows, and can
 * open the heading title for renaming.
 */
package com.dalvavel.concepts.gallery.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.gallery.databinding.GalleryGroupHeadingBinding;
import com.dalvavel.concepts.storage.model.GalleryId;

public final class GalleryGroupHeadingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Mutable because the holder is rebound to different folders; it is null until setFolderId is
     * called.
     */
    private GalleryId folderId;
    private final GalleryGroupHeadingBinding binding;

    public final GalleryId getFolderId() {
        return this.folderId;
    }

    public final void setFolderId(GalleryId folderId) {
        this.folderId = folderId;
    }

    public final GalleryGroupHeadingBinding getBinding() {
        return this.binding;
    }

    /**
     * Switches the heading's title field into edit mode so the folder name can be typed.
     */
    public final void activateRenameFolder() {
        this.binding.groupHeading.getTitleField().showEdit();
    }

    public GalleryGroupHeadingViewHolder(GalleryGroupHeadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
