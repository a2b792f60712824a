/*
 * Pairs a canvas position hint with the set of context menu actions to offer.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.Vector
import java.util.EnumSet

data class CanvasContextMenuElementState(
    val positionHint: Vector,
    val actions: EnumSet<ContextMenuAction>
)
