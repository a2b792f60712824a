/*
 * Models a folder browser's states as a sealed set whose variants each carry a breadcrumb list of
 * DriveFolders, with one variant also listing child folders.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.backup.DriveFolder

sealed interface BrowserState {
    val crumbs: List<DriveFolder>

    data class Loading(override val crumbs: List<DriveFolder>) : BrowserState
    data class Empty(override val crumbs: List<DriveFolder>) : BrowserState
    data class Error(override val crumbs: List<DriveFolder>) : BrowserState
    data class Folders(override val crumbs: List<DriveFolder>, val folders: List<DriveFolder>) : BrowserState

    /**
     * At the root no folder is open, so crumbs is always empty and shared drives are offered
     * instead.
     */
    data class RootChooser(val sharedDrives: List<DriveFolder>) : BrowserState {
        override val crumbs: List<DriveFolder> = emptyList()
    }
}
