/*
 * Wraps a GalleryFolderUpNavigationBinding as a RecyclerView view holder. It keeps the binding so
 * that whoever binds the row can fill it through getBinding.
 */
package com.dalvavel.concepts.gallery.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.gallery.databinding.GalleryFolderUpNavigationBinding;

public final class GalleryUpNavigationViewHolder extends RecyclerView.ViewHolder {
    private final GalleryFolderUpNavigationBinding binding;

    public final GalleryFolderUpNavigationBinding getBinding() {
        return this.binding;
    }

    public GalleryUpNavigationViewHolder(GalleryFolderUpNavigationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
