/*
 * Holds an unread flag and an array of stories, with content-based equality.
 */
package com.dalvavel.concepts.core.ui

data class GalleryNewsfeedElementState(
    val isUnread: Boolean,
    val stories: Array<GalleryNewsfeedElementStory>
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GalleryNewsfeedElementState

        if (isUnread != other.isUnread) return false
        if (!stories.contentEquals(other.stories)) return false

        return true
    }

    /**
     * Mixes the flag hash and the stories content hash with factor 31, matching equals, which
     * compares stories element by element.
     */
    override fun hashCode(): Int {
        var result = isUnread.hashCode()
        result = 31 * result + stories.contentHashCode()
        return result
    }

}
