/*
 * Room entity recording whether the side panel is collapsed, with one row per source.
 */
package com.dalvavel.concepts.storage

import androidx.room.Entity

@Entity(primaryKeys = ["source"])
data class DbSidePanelState(
        val source: ProjectSource,
        val collapsed: Boolean
)
