/*
 * Wraps one pack's id with its optional loaded state. Getters read fields from that state and fall
 * back to blank text, false or Unpurchased when the state is null. Per-object states,
 * availabilities and thumbnails are mutable fields declared outside the constructor, so they take
 * no part in equals, hashCode or toString.
 */
package com.dalvavel.concepts.objects.model.list

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.PurchaseStatus
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElementState
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackBadge
import com.dalvavel.concepts.core.ui.library.PackId
import java.util.EnumSet

data class PackListItem(
    val packId: PackId,
    val state: CanvasLibraryPackListElementState.Loaded? = null,
    val objectIds: List<ObjectId> = emptyList(),
    val revision: Int = 0
) {
    /**
     * Since this field is set in the body, copy() resets it to empty, and callers must set it
     * again on the new instance.
     */
    var objectStates: Map<ObjectId, CanvasLibraryObjectElementState.Loaded> = emptyMap()

    val description: String
        get() = state?.description ?: ""

    val marketId: String?
        get() = state?.purchase?.id

    val name: String
        get() = state?.name ?: ""

    val packBadge: PackBadge?
        get() = state?.badge

    val purchaseState: PurchaseStatus
        get() = state?.purchase?.status ?: PurchaseStatus.Unpurchased

    val isFavorite: Boolean
        get() = state?.isFavorite == true

    val isLocked: Boolean
        get() = state?.isLocked == true

    val isShared: Boolean
        get() = state?.isShared == true

    var objectAvailabilities: List<Boolean> = emptyList()

    var objectThumbnails: List<AsyncBitmap> = emptyList()

    /**
     * Computed once when the item is built, so a null state gives an empty list.
     */
    val packActions = fromCanvasActions(state?.actions)

    companion object {
        // Maps each action by enum name, so every PackAction name must exist in
        // PackContextMenuOption; otherwise valueOf throws IllegalArgumentException.
        fun fromCanvasActions(actions: EnumSet<PackAction>?): List<PackContextMenuOption> =
            actions?.map { PackContextMenuOption.valueOf(it.name) }?.toList() ?: emptyList()
    }
}
