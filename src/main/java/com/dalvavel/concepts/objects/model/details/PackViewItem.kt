/*
 * Exposes the fields of an optional pack view state as display-ready values. When the state or its
 * loaded part is missing, they fall back to an empty name, Unpurchased, false flags or null. The
 * objectStates and objectThumbnails maps are mutable and start empty.
 */
package com.dalvavel.concepts.objects.model.details

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.PurchaseStatus
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackCreator
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import com.dalvavel.concepts.objects.model.list.PackListItem

data class PackViewItem(val state: CanvasLibraryPackViewElementState? = null, val canShare: Boolean = false,
                        val favoriteObjectIds: List<ObjectId> = listOf(), val objectIds: List<ObjectId> = listOf(), val revision: Int = 0) {

  /**
   * Declared in the class body rather than the constructor, so equals, hashCode and copy ignore
   * it, and a copy starts with an empty map.
   */
  var objectStates: Map<ObjectId, CanvasLibraryObjectElementState.Loaded> = emptyMap()
  var objectThumbnails: Map<ObjectId, AsyncBitmap> = emptyMap()

  val name: String
    get() = state?.loaded?.name ?: ""

  val searchTerm: String?
    get() = state?.loaded?.searchTerm

  val description: String?
    get() = state?.loaded?.description

  val warning: String?
    get() = state?.loaded?.warning

  val purchaseState: PurchaseStatus
    get() = state?.loaded?.purchase?.status ?: PurchaseStatus.Unpurchased

  val showResetPressure: Boolean
    get() = state?.loaded?.canResetPressure == true

  val canAddObject: Boolean
    get() = state?.loaded?.canAddObject == true

  val marketId: String?
    get() = state?.loaded?.purchase?.id

  val creator: PackCreator?
    get() = state?.loaded?.creator

  fun isEditable(): Boolean {
    return state?.loaded?.canEdit == true
  }

  // Locked: not editable, but can still be deleted
  fun isLocked(): Boolean {
    val loaded = state?.loaded
    // A pack is locked only when it is loaded, not editable and Delete is among its actions; a
    // null action list counts as not locked.
    return loaded != null && !loaded.canEdit && state.loaded?.actions?.contains(PackAction.Delete) == true
  }

  val contextMenuItems: List<PackContextMenuOption>
    get() = PackListItem.fromCanvasActions(state?.loaded?.actions)

  fun isShared(): Boolean {
    return state?.loaded?.isShared == true
  }

  fun isFavorite(): Boolean {
    return state?.loaded?.isFavorite == true
  }
}
