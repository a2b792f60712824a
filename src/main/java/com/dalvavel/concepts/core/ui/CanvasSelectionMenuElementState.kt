/*
 * Carries a position hint vector, an EnumSet of selection-menu actions and an attribution that
 * defaults to null.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.Vector
import java.util.EnumSet

data class CanvasSelectionMenuElementState(
    val positionHint: Vector,
    val actions: EnumSet<SelectionMenuAction>,
    val attribution: Attribution? = null,
)
