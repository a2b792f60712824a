/*
 * Holds a page of UnsplashPhoto results with the total count and the page count.
 */
package com.dalvavel.concepts.objects.api

import androidx.annotation.Keep

@Keep
data class SearchResponse(
    val total: Int,
    val totalPages: Int,
    val results: List<UnsplashPhoto>
)
