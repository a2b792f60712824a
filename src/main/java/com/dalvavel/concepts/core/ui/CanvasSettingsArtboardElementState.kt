/*
 * Holds artboard width and height as text, an optional preset, an optional custom preset index and
 * the custom preset names, with equals and hashCode written out so that the two stay consistent.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ArtboardPreset

data class CanvasSettingsArtboardElementState(
    val width: String,
    val height: String,
    val activePreset: ArtboardPreset? = null,
    val activeCustomPreset: Int? = null,
    val customPresets: Array<String>,
) {
    // Arrays are compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CanvasSettingsArtboardElementState

        if (width != other.width) return false
        if (height != other.height) return false
        if (activePreset != other.activePreset) return false
        if (activeCustomPreset != other.activeCustomPreset) return false
        // Elements are compared one by one in order, so the same names in a different order make
        // the states unequal.
        if (!customPresets.contentEquals(other.customPresets)) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the width hash and folds in each later field as 31 * result + fieldHash.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        // A null preset or null index contributes 0.
        result = 31 * result + (activePreset?.hashCode() ?: 0)
        result = 31 * result + (activeCustomPreset?.hashCode() ?: 0)
        result = 31 * result + customPresets.contentHashCode()
        return result
    }
}
