/*
 * Models a library object element as either a Loading marker or a Loaded value with its name,
 * permission flags, favorite status, search tags, a flag set and optional issues. Callers read the
 * loaded and loading accessors to get the matching subtype or null instead of casting. Loaded
 * overrides equals and hashCode so that tag arrays are handled by content.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.Issues
import java.util.EnumSet

sealed class CanvasLibraryObjectElementState {
    /**
     * Returns null when the state is Loading, so callers can chain with ?. rather than use when.
     */
    val loaded get() = this as? Loaded
    val loading get() = this as? Loading

    /**
     * A plain class, not an object, so two Loading instances are equal only when they are the same
     * instance.
     */
    class Loading : CanvasLibraryObjectElementState()

    data class Loaded(
        val name: String,
        val canEdit: Boolean,
        val canDelete: Boolean,
        val canReplace: Boolean,
        val canImport: Boolean,
        val isFavorite: Boolean,
        val searchTags: Array<String>,
        val flags: EnumSet<Flag>,
        val issues: Issues? = null
    ) : CanvasLibraryObjectElementState() {

        // Compares the search tags by content rather than by array identity.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Loaded

            if (name != other.name) return false
            if (canEdit != other.canEdit) return false
            if (canDelete != other.canDelete) return false
            if (canReplace != other.canReplace) return false
            if (canImport != other.canImport) return false
            if (isFavorite != other.isFavorite) return false
            // Order matters: ["a", "b"] and ["b", "a"] are not equal.
            if (!searchTags.contentEquals(other.searchTags)) return false
            if (flags != other.flags) return false
            if (issues != other.issues) return false

            return true
        }

        /**
         * Folds the same nine fields that equals checks with a 31 multiplier, so equal instances
         * always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + canEdit.hashCode()
            result = 31 * result + canDelete.hashCode()
            result = 31 * result + canReplace.hashCode()
            result = 31 * result + canImport.hashCode()
            result = 31 * result + isFavorite.hashCode()
            // Paired with contentEquals above; the default array hash would differ for two
            // separate arrays holding the same tags.
            result = 31 * result + searchTags.contentHashCode()
            result = 31 * result + flags.hashCode()
            // A null issues value contributes 0.
            result = 31 * result + (issues?.hashCode() ?: 0)
            return result
        }
    }
}
