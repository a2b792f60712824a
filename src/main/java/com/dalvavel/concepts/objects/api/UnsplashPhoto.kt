package com.dalvavel.concepts.objects.api

/**
 * A photo as returned by the Unsplash API.
 *
 * @param id The photo id from Unsplash
 * @param width The full width of the photo.
 * @param height The full height of the photo.
 * @param color The color of the photo, e.g. "#ffffff"
 * @param likes The number of likes on the photo.
 * @param description Description of the photo from Unsplash.
 * @param urls A collection of [UnsplashUrls] that contains urls for various sizes of the image
 * @param user [UnsplashUser] object, the author of the photo.
 */
data class UnsplashPhoto(
    val id: String,
    val createdAt: String,
    val width: Int,
    val height: Int,
    val color: String? = "#000000",
    val likes: Int,
    val description: String?,
    val urls: UnsplashUrls,
    val links: UnsplashLinks,
    val user: UnsplashUser
)
