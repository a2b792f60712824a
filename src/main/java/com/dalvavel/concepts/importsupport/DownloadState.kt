/*
 * Models download progress, a failure with an optional cause, or completion.
 */
package com.dalvavel.concepts.importsupport

sealed class DownloadState {
    data class Downloading(val progress: Int) : DownloadState()
    data class Failed(val error: Throwable? = null) : DownloadState()
    data object Completed : DownloadState()
}
