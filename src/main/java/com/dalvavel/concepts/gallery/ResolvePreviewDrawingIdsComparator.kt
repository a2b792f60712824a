/*
 * Orders gallery items so non-folders come before folders.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryItem

/**
 * Sorts items that are not folders before folders.
 */
class ResolvePreviewDrawingIdsComparator<T> : Comparator<GalleryItem> {
    override fun compare(first: GalleryItem?, second: GalleryItem?): Int {
        val firstFolder = first is GalleryFolder
        val secondFolder = second is GalleryFolder
        // false sorts before true here, and a null item counts as a non-folder.
        return compareValues(firstFolder, secondFolder)
    }
}
