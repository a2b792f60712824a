/*
 * Holds editing state for an object pack; thumbnails and names are attached after construction
 * through internal setters rather than the constructor.
 */
package com.dalvavel.concepts.objects.domain.model.edit

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.ObjectId

data class EditObjectPackState(
    val name: String,
    val description: String,
    val brushType: Boolean,
    val brushSize: Boolean,
    val brushColor: Boolean,
    val showResetPressure: Boolean,
    val isShared: Boolean,
    val canShare: Boolean,
    val canDelete: Boolean,
    val objectIds: List<ObjectId>,
    val revision: Int = 0
) {

    val nameValid: Boolean
        get() = name.isNotBlank()

    val objectsCount: Int
        get() = objectIds.size

    /**
     * Lateinit, so it must be set before objectBitmaps is read or access throws; as a body
     * property it is left out of equals and copy.
     */
    @set:JvmName("setObjectThumbnails\$objects")
    internal lateinit var objectThumbnails: List<AsyncBitmap>
    @set:JvmName("setObjectNames\$objects")
    internal lateinit var objectNames: List<String>

    /**
     * Gives one entry per object id, with null where thumbnails run short: 3 ids and 2 thumbnails
     * yield [t0, t1, null].
     */
    val objectBitmaps: List<AsyncBitmap?>
        get() = (0 until objectsCount).map(::objectThumbnailBitmap)

    private fun objectThumbnailBitmap(index: Int): AsyncBitmap? = objectThumbnails.getOrNull(index)
}
