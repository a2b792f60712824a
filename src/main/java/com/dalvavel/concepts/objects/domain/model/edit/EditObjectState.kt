/*
 * Holds editing state for one object, including tag entry and neighbour navigation.
 */
package com.dalvavel.concepts.objects.domain.model.edit

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.library.ObjectId

data class EditObjectState(
    val objectId: ObjectId,
    val name: String,
    val tags: List<String>,
    val isFavorite: Boolean,
    val brushType: Boolean,
    val brushSize: Boolean,
    val brushColor: Boolean,
    val entryFocused: Boolean,
    val newTagFieldValue: String?,
    val navButtons: EditObjectNavButtons
) {
    /**
     * As a body property it is not part of equals, hashCode or copy, so a copy starts with null.
     */
    var objectThumbnail: AsyncBitmap? = null
}
