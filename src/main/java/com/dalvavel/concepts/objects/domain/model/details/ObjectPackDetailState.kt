/*
 * Immutable state for one pack's details, holding its rows and one shared context-menu list that
 * only the open row receives.
 */
package com.dalvavel.concepts.objects.domain.model.details

import com.dalvavel.concepts.objects.model.details.ObjectContextMenuItem
import com.dalvavel.concepts.objects.model.details.ObjectPackViewItem

data class ObjectPackDetailState(
    val packDetails: ObjectPackViewItem,
    val packLocked: Boolean,
    val showNamesInGrid: Boolean,
    val openContextMenuRowId: String?,
    val highlightAddButton: Boolean,
    val contextMenuItems: List<ObjectContextMenuItem>,
    val draggedItemId: String?,
    val warning: String?,
    val items: List<ObjectPackDetailsItem>,
) {
    /**
     * Returns empty for every row when no row's menu is open (null id).
     */
    fun getContextMenuItems(rowId: String): List<ObjectContextMenuItem> {
        return if (openContextMenuRowId == rowId) contextMenuItems else emptyList()
    }

    /**
     * Returns -1 if none; e.g. [non-object, favorite object, object] gives 2.
     */
    fun getIndexOfFirstObject(): Int {
        return items.indexOfFirst { it is ObjectPackDetailsItem.Object && !it.inFavorites }
    }
}
