/*
 * An immutable snapshot of image-search flags, the query text and a column limit.
 */
package com.dalvavel.concepts.objects

data class ImageSearchState(
    val active: Boolean,
    val imagesActive: Boolean,
    val networkAvailable: Boolean,
    val searchQuery: String,
    val maxColumns: Int,
)
