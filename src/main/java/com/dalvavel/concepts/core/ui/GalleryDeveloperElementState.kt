/*
 * Holds the developer groups as an array and compares states by the array's contents.
 */
package com.dalvavel.concepts.core.ui

data class GalleryDeveloperElementState(
    val groups: Array<GalleryDeveloperElementGroup>
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GalleryDeveloperElementState

        if (!groups.contentEquals(other.groups)) return false

        return true
    }

    /**
     * The content hash matches the content-based equals, so equal states hash alike.
     */
    override fun hashCode(): Int {
        return groups.contentHashCode()
    }

}
