/*
 * Bundles a loaded canvas library object with its id, an optional bitmap and a favorites-section
 * flag, and exposes the object's name, favorite state, tags and flags.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import java.util.EnumSet

data class EditingObject(
    val objectId: ObjectId,
    val objectState: CanvasLibraryObjectElementState.Loaded,
    val bitmap: AsyncBitmap?,
    val inFavoritesSection: Boolean,
) {
    /**
     * These body properties are left out of equals and hashCode; copy recomputes them from
     * objectState.
     */
    val name = objectState.name
    val isFavorite = objectState.isFavorite
    val tags = objectState.searchTags
    val flags: EnumSet<Flag> = objectState.flags
}
