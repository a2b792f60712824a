/*
 * Legacy sorting settings that keep one ascending flag per sort key and convert to the newer
 * Sorting model. toNewGallerySorting picks the mode and reads only the flag matching it.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting

data class LegacySorting(
        val mode: LegacyMode,
        val ascDateModified: Boolean,
        val ascDateCreated: Boolean,
        val ascAlphabetical: Boolean
) {
    enum class LegacyMode {
        Manual,
        Alphabetically,
        DateCreated,
        DateModified
    }

    /**
     * Manual has no counterpart here and falls back to Sorting.defaultMode().
     */
    private fun toNewGalleryMode(mode: LegacyMode) = when (mode) {
        LegacyMode.Manual -> Sorting.defaultMode()
        LegacyMode.Alphabetically -> Sorting.Mode.Alphabetically
        LegacyMode.DateCreated -> Sorting.Mode.DateCreated
        LegacyMode.DateModified -> Sorting.Mode.DateModified
    }

    fun toNewGallerySorting(): Sorting {
        // Only the flag for the current mode matters; e.g. DateCreated with ascDateCreated false
        // gives Order.Descending, and Manual ignores all flags for Sorting.defaultOrder().
        val order = when (mode) {
            LegacySorting.LegacyMode.Manual -> Sorting.defaultOrder()
            LegacySorting.LegacyMode.Alphabetically -> if (ascAlphabetical) Order.Ascending else Order.Descending
            LegacySorting.LegacyMode.DateCreated -> if (ascDateCreated) Order.Ascending else Order.Descending
            LegacySorting.LegacyMode.DateModified -> if (ascDateModified) Order.Ascending else Order.Descending
        }
        return Sorting(toNewGalleryMode(mode), order)
    }
}
