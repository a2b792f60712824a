package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.GridCategory
import java.util.EnumSet

/**
 * EnumSet compares by content, so no equals override is needed here.
 */
data class CanvasSettingsGridElementState(
    /** The set of categories that are currently locked. */
    val lockedCategories: EnumSet<GridCategory>,

    /** The grid being edited, or null when none is. */
    val editing: CanvasSettingsGridElementEditing? = null,
)
