/*
 * Pairs an option's name with the presentation variant it uses.
 */
package com.dalvavel.concepts.core.ui

data class GalleryDeveloperElementOption(
    val name: String,
    val presentation: GalleryDeveloperElementPresentation
)
