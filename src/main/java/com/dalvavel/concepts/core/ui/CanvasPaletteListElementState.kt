/*
 * Holds one entry of the canvas palette list: its name, pin, share and edit flags, an optional
 * plus element, the allowed palette actions, its swatches and maxColors. Equality and hashing are
 * written by hand because a data class would compare the swatches array by identity. Every
 * property takes part in both, so two states built from equal values are interchangeable as keys
 * or in diffing.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.colors.PaletteAction
import com.dalvavel.concepts.core.ui.colors.PaletteSwatch
import java.util.EnumSet

data class CanvasPaletteListElementState(
    val name: String,
    val isPinned: Boolean,
    val isShared: Boolean,
    val canEdit: Boolean,
    val plus: CanvasPaletteListElementPlus? = null,
    val actions: EnumSet<PaletteAction>,
    val swatches: Array<PaletteSwatch>,
    val maxColors: Int
) {
    // Compares the swatches by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CanvasPaletteListElementState
        if (name != other.name) return false
        if (isPinned != other.isPinned) return false
        if (isShared != other.isShared) return false
        if (canEdit != other.canEdit) return false
        if (plus != other.plus) return false
        // EnumSet equality is set equality, so the order in which actions were added never
        // matters.
        if (actions != other.actions) return false
        if (!swatches.contentEquals(other.swatches)) return false
        return maxColors == other.maxColors
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isPinned.hashCode()
        result = 31 * result + isShared.hashCode()
        result = 31 * result + canEdit.hashCode()
        result = 31 * result + (plus?.hashCode() ?: 0)
        result = 31 * result + actions.hashCode()
        // Content hashing keeps this in step with the contentEquals check in equals.
        result = 31 * result + swatches.contentHashCode()
        result = 31 * result + maxColors.hashCode()
        return result
    }
}
