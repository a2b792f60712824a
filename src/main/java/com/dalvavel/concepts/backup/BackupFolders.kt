/*
 * Immutable value pairing a projects folder with a remote folder name.
 */
package com.dalvavel.concepts.backup

data class BackupFolders(
    val projectsFolder: String,
    val remoteFolderName: String
)
