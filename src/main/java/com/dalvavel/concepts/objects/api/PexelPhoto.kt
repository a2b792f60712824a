/*
 * Gives one photo's fields; photographer and alt may be null, so check them before display.
 */
package com.dalvavel.concepts.objects.api

data class PexelPhoto(
    val id: Int,
    val photographer: String?,
    val url: String,
    val src: PexelPhotoUrls,
    val alt: String?
)
