/*
 * Checks whether a subfolder tile's cached thumbnails are enough and, if not, loads a fresh folder
 * thumbnail at the adapter's target size and shows its bitmaps in the grid.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.databinding.GallerySubfolderGridBinding
import com.dalvavel.concepts.storage.model.GalleryId

// Reloads the subfolder preview unless the cached thumbnails already cover it at the target size.
internal suspend fun loadSubfolderThumbnails(
    item: FolderAdapter.GalleryItem.SubfolderItem,
    existingThumbnails: List<GalleryRepository.Thumbnail>,
    adapter: FolderAdapter,
    binding: GallerySubfolderGridBinding,
) {
    // The cap means one child needs one thumbnail, while seven children need only three.
    val desiredThumbnailCount = item.childIds.size.coerceAtMost(3)
    if (
        existingThumbnails.size >= desiredThumbnailCount &&
        existingThumbnails.all { thumbnail ->
            adapter.isGoodEnough(
                thumbnail,
                adapter.targetSize
            )
        }
    ) {
        return
    }

    // Asks for up to three images, the same cap as above.
    val folderThumb = adapter.loadFolderThumbnail(
        item.id,
        adapter.targetSize,
        3
    )
    val bitmaps = folderThumb?.bitmaps.orEmpty()
    binding.imageView.setImages(bitmaps)
}
