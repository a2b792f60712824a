/*
 * Orders gallery items by name; compareValues puts any null name before non-null ones.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryItem

internal val GalleryItemNameComparator: Comparator<GalleryItem> =
    Comparator { first, second -> compareValues(first.name, second.name) }
