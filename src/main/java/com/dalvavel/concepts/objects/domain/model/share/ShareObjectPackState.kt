/*
 * Holds what the pack share screen shows. Names and thumbnails are declared in the class body, so
 * equals, hashCode and copy ignore them, and a copy leaves them uninitialised.
 */
package com.dalvavel.concepts.objects.domain.model.share

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.ObjectId

data class ShareObjectPackState(
    val packName: String,
    val description: String,
    val generating:  Boolean,
    val link: String?,
    val signedIn: Boolean,
    val error: SharePackError?,

    val objectIds: List<ObjectId>,

    val revision: Int = 0,
) {
    internal lateinit var objectNames: List<String>
    internal lateinit var objectThumbnails: List<AsyncBitmap?>

    /**
     * With getOrNull, an index past the thumbnail list gives null instead of throwing.
     */
    private fun objectThumbnailBitmap(idx: Int): AsyncBitmap? {
        return objectThumbnails.getOrNull(idx)
    }

    val objectsCount: Int
        get() = objectIds.count()

    /**
     * One entry per object id: for example, 3 ids and 2 thumbnails give a null third entry.
     */
    val objectBitmaps: List<AsyncBitmap?>
        get() = (0 until objectsCount).map(::objectThumbnailBitmap)
}
