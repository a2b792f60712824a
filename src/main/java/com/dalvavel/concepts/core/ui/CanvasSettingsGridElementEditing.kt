/*
 * Bundles what is needed to edit one grid element: its category and preset, the presets offered,
 * whether customizing requires a purchase, and the customization values. A data class would
 * compare the availablePresets array by reference, so equals and hashCode are written out to
 * compare it element by element instead.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.GridCategory
import com.dalvavel.concepts.core.GridPreset

/** A state describing the editing state for an individual grid element. */
data class CanvasSettingsGridElementEditing(
    val category: GridCategory,
    val preset: GridPreset,
    val availablePresets: Array<GridPreset>,
    val customizationRequiresPurchase: Boolean,
    val customization: CanvasSettingsGridElementCustomization,
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means null or an instance of another class is never equal.
        if (javaClass != other?.javaClass) return false

        other as CanvasSettingsGridElementEditing

        if (category != other.category) return false
        if (preset != other.preset) return false
        // Equal only when both arrays hold the same presets in the same order, even if they are
        // different array objects.
        if (!availablePresets.contentEquals(other.availablePresets)) return false
        if (customizationRequiresPurchase != other.customizationRequiresPurchase) return false
        if (customization != other.customization) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + preset.hashCode()
        // contentHashCode matches contentEquals, so equal states get equal hashes as keys in sets
        // and maps.
        result = 31 * result + availablePresets.contentHashCode()
        result = 31 * result + customizationRequiresPurchase.hashCode()
        result = 31 * result + customization.hashCode()
        return result
    }
}
