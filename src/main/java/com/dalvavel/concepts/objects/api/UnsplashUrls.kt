package com.dalvavel.concepts.objects.api

/**
 * The urls of the different sizes of a photo.
 */
data class UnsplashUrls(
    val thumb: String?,
    val regular: String?,
    val full: String?,
    val small: String?,
    val raw: String?
)
