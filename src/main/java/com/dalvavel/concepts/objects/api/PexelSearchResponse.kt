/*
 * Gson target for searchPhotos: matched photos plus the total result count.
 */
package com.dalvavel.concepts.objects.api

data class PexelSearchResponse(
    val photos: List<PexelPhoto>,
    val totalResults: Int
)
