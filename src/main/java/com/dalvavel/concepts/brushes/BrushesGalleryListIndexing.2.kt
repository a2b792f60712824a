package com.dalvavel.concepts.brushes

/**
 * Maps an ordinal back to its enum value; out-of-range ints throw.
 */
fun Int.galleryItemType() = BrushesGalleryListIndexing.GalleryItemType.values()[this]
