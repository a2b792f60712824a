/*
 * Immutable value pairing the grid element editing state with a category name and a display name
 * for each GridPreset.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementEditing

data class GridSettingsState(
    val editing: CanvasSettingsGridElementEditing,
    val categoryName: String,
    val presetNames: Map<GridPreset, String>
)
