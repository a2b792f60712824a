/*
 * Holds the image URLs for each size of a photo, and any of them may be null.
 */
package com.dalvavel.concepts.objects.api

data class PexelPhotoUrls(
    val original: String?,
    val large2x: String?,
    val large: String?,
    val medium: String?,
    val small: String?
)
