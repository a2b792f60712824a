/*
 * Holds an unread flag and an optional latest item, which defaults to null.
 */
package com.dalvavel.concepts.core.ui

data class GalleryRoadmapElementState(
    val isUnread: Boolean,
    val latestItem: GalleryRoadmapElementItem? = null
)
