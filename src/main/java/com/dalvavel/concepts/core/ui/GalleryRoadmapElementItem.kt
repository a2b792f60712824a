/*
 * Pairs a version string with the Date it was last updated.
 */
package com.dalvavel.concepts.core.ui

import java.util.Date

data class GalleryRoadmapElementItem(
    val version: String,
    val lastUpdated: Date
)
