/*
 * Orders gallery items by name in natural, case-sensitive string order.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryItem

class FolderContentsComparator : Comparator<GalleryItem> {
    override fun compare(a: GalleryItem, b: GalleryItem): Int = compareValues(a.name, b.name)
}
