package com.dalvavel.concepts.objects.api

/**
 * The links of a photo as returned by the Unsplash API.
 */
data class UnsplashLinks(
    val self: String,
    val html: String,
    val photos: String?,
    val likes: String?,
    val portfolio: String?,
    val download: String?,
    val downloadLocation: String?
)
