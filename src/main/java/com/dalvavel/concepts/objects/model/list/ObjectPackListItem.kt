/*
 * Adapts a PackListItem for the pack list UI. fromPackListItem pairs it with a buy button state
 * built from the pack's purchase status and, when available, its price. Most properties read
 * straight through to the wrapped item. canEdit is fixed at construction from the pack actions.
 * The search-result helpers lay the pack's objects out in a grid of columnCount columns, capped at
 * two rows.
 */
package com.dalvavel.concepts.objects.model.list

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackBadge
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.compose.model.BuyButtonState
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.buyButtonState
import com.dalvavel.concepts.objects.util.IAPResultsXKt.objectPackPrice
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors
import kotlin.math.ceil
import kotlin.math.min

data class ObjectPackListItem(val packListItem: PackListItem, val buyButtonState: BuyButtonState?) {

  val name: String
    get() = packListItem.name

  val description: String
    get() = packListItem.description

  val objectIds: List<ObjectId>
    get() = packListItem.objectIds

  /**
   * Rebuilt from the map's values on every access, so positions follow the map's value order
   * rather than objectIds.
   */
  private val objectStates: List<CanvasLibraryObjectElementState.Loaded>
    get() = packListItem.objectStates.values.toList()

  val objectsCount: Int
    get() = objectIds.size

  val objectThumbnails: List<AsyncBitmap>
    get() = packListItem.objectThumbnails

  val revision: Int
    get() = packListItem.revision

  private val canEdit = packListItem.packActions.contains(PackContextMenuOption.Edit)

  val showDescription: Boolean
    get() = !description.isBlank() && !canEdit && buyButtonState?.showAsButton == true

  val packId: PackId
    get() = packListItem.packId

  val packContextMenuOptions: ContextMenuOptions?
    get() = packListItem.packActions.takeIf { it.isNotEmpty() }?.let { ContextMenuOptions(it) }

  fun objectName(position: Int): String {
    // An index past the end gives an empty name; a negative index throws from the list lookup.
    return if (position < objectStates.size) objectStates[position].name else ""
  }

  fun objectState(position: Int): CanvasLibraryObjectElementState.Loaded? {
    return objectStates.getOrNull(position)
  }

  fun objectThumbnailBitmap(position: Int): AsyncBitmap? {
    return objectThumbnails.getOrNull(position)
  }

  fun isShared(): Boolean {
    return packListItem.isShared
  }

  fun isLocked(): Boolean {
    return packListItem.isLocked
  }

  fun isFavorite(): Boolean {
    return packListItem.isFavorite
  }

  fun isNew(): Boolean {
    return packListItem.packBadge == PackBadge.New
  }

  // Search results show at most two rows per pack
  fun searchResultRows(columnCount: Int): Int {
    if (objectsCount == 0) return 0

    // Example: 7 objects in 3 columns gives ceil(7 / 3) = 3 rows, capped to 2.
    return min(ceil(objectsCount.toDouble() / columnCount).toInt(), 2)
  }

  fun searchResultColumnsForRow(row: Int, columnCount: Int): Int {
    if (objectsCount == 0) return 0
    // Example: 7 objects in 3 columns gives 3 for row 0, 3 for row 1 and 1 for row 2. The two-row
    // cap is not applied here.
    val startOffset = row * columnCount

    if (startOffset >= objectsCount) return 0

    val remainingObjects = objectsCount - startOffset

    return min(columnCount, remainingObjects)
  }

  fun showShowMoreSearchResultsButton(columnCount: Int): Boolean {
    // True once objects exceed the two-row capacity, e.g. 7 > 3 * 2.
    return objectsCount > columnCount * 2
  }

  companion object {
    fun fromPackListItem(packListItem: PackListItem, iapResults: IAPResults?, colors: AppColors): ObjectPackListItem {
      val id = packListItem.state?.purchase?.id
      // The price is looked up only when both a purchase id and IAP results exist; otherwise
      // buyButtonState gets a null price.
      val purchasePrice = if (id != null && iapResults != null) objectPackPrice(iapResults, id) else null
      val buyButtonState = buyButtonState(packListItem.purchaseState, purchasePrice, colors)

      return ObjectPackListItem(packListItem, buyButtonState)
    }
  }

}
