package com.dalvavel.concepts.gallery

/**
 * Represents the state of a gallery download operation
 */
sealed class GalleryDownloadState {
    /**
     * A data object, so it compares equal and prints readably with no state.
     */
    data object Idle : GalleryDownloadState()
    data class Downloading(val progress: Float) : GalleryDownloadState()
    data class Success(val localPath: String) : GalleryDownloadState()
    data class Error(val message: String) : GalleryDownloadState()
}
