/*
 * Search hits: folders, drawings, and secondary drawing matches with an order, each passing its
 * gallery id to the base class.
 */
package com.dalvavel.concepts.gallery.search

import com.dalvavel.concepts.storage.model.GalleryId

sealed class SearchResultItem(val id: GalleryId) {
    /**
     * Long derived from the data-class hash code, so items with equal fields return equal ids,
     * while different items can still collide.
     */
    abstract fun listId(): Long

    data class FolderItem(
        val galleryId: GalleryId,
        val name: String,
        val description: String
    ) : SearchResultItem(galleryId) {
        override fun listId() = hashCode().toLong()
    }

    data class DrawingItem(
        val galleryId: GalleryId,
        val name: String,
        val description: String,
        val url: String? = null
    ) : SearchResultItem(galleryId) {
        override fun listId() = hashCode().toLong()
    }

    data class DrawingItemSecondaryMatch(
        val order: Int,
        val galleryId: GalleryId,
        val description: String,
        val url: String? = null
    ) : SearchResultItem(galleryId) {
        override fun listId() = hashCode().toLong()
    }
}
