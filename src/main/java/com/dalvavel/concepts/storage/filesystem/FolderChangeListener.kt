/*
 * Callback for reporting that a folder's contents changed.
 */
package com.dalvavel.concepts.storage.filesystem

interface FolderChangeListener {
    fun onFolderChanged(folderId: String, filesChanged: Set<String> = emptySet())
}
