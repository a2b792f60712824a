/*
 * Gson target for curatedPhotos: one page of photos plus the total result count.
 */
package com.dalvavel.concepts.objects.api

import androidx.annotation.Keep

@Keep
data class PexelCuratedResponse(
    val photos: List<PexelPhoto>,
    val totalResults: Int
)
