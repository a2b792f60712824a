/*
 * Pairs one search match's text with its url; being a data class, it compares by value.
 */
package com.dalvavel.concepts.core.ui

data class GallerySearchElementResultMatch(
    val text: String,
    val url: String,
)
