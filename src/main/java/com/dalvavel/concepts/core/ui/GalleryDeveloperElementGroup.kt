/*
 * Holds a named group of options and compares groups by their content.
 */
package com.dalvavel.concepts.core.ui

data class GalleryDeveloperElementGroup(
    val name: String,
    val options: Array<GalleryDeveloperElementOption>
) {
    
    /**
     * A generated data-class equals would compare the options array by reference, so both methods
     * are overridden to compare it element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GalleryDeveloperElementGroup

        if (name != other.name) return false
        if (!options.contentEquals(other.options)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + options.contentHashCode()
        return result
    }

}
