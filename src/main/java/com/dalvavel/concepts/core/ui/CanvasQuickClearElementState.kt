/*
 * Two EnumSets of quick-clear actions compare by their contents, so data-class equality follows
 * their members.
 */
package com.dalvavel.concepts.core.ui

import java.util.EnumSet

data class CanvasQuickClearElementState(
    val visibleActions: EnumSet<QuickClearAction>,
    val availableActions: EnumSet<QuickClearAction>,
)
