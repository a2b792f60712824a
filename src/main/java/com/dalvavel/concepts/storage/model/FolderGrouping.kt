/*
 * Holds a folder's grouping mode, sort order and per-group visibility, with a default
 * configuration.
 */
package com.dalvavel.concepts.storage.model

import com.dalvavel.concepts.storage.view.GroupId

data class FolderGrouping(
  val mode: GroupingMode,
  val order: Order,
  val visibilities: Map<GroupId, Boolean>,
) {

  // Groups without an explicit entry are visible
  fun visibility(id: GroupId): Boolean =
    visibilities[id] ?: true

  companion object {

    /**
     * With an empty visibilities map, visibility() returns true for every group.
     */
    fun default() =
      FolderGrouping(
        mode = GroupingMode.None,
        order = Order.Ascending,
        visibilities = mapOf()
      )

  }

}
