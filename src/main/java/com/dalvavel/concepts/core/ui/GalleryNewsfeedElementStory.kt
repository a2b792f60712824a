/*
 * Describes one story with text and optional image and link URIs.
 */
package com.dalvavel.concepts.core.ui

import java.net.URI

data class GalleryNewsfeedElementStory(
    val subject: String,
    val tagline: String,
    val imageURI: URI? = null,
    val linkURI: URI? = null
)
