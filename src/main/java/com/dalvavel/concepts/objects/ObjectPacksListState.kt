/*
 * Bundles the pack list's display state: filters, search flag, open context menu row, dragged item
 * and rows, which default to empty.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.list.ObjectListItem

data class ObjectPacksListState(
    val filtersState: SectionFilters,
    val searchActive: Boolean,
    val openPackContextMenuRowId: String?,
    val itemDraggedId: String?,
    val isInitialised: Boolean,
    val rows: List<ObjectListItem> = emptyList(),
)
