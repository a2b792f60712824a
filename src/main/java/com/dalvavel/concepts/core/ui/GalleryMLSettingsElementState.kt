package com.dalvavel.concepts.core.ui

/**
 * Recognition defaults to null, which the nullable type keeps distinct from false.
 */
data class GalleryMLSettingsElementState(
    val isSearchEnabled: Boolean,
    val isRecognitionEnabled: Boolean? = null
)
