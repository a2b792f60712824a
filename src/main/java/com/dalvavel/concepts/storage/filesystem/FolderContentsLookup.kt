/*
 * Returns a folder's children, reading the given node directly for the root id and otherwise
 * searching the tree for the folder.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

import timber.log.Timber

internal class FolderContentsLookup(private val folderId: String, private val system: DrawingFileSystem) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>): List<DrawingElement> {
        if (folderId == system.rootFolder.uid) {
            return node.children()
        }
        return node.search { it.uid == folderId }?.children()
            ?: run {
                Timber.w(
                    "didn't find folder id $folderId in [${system.label}] content (size ${node.children()
                        .size}), initialScanCompleted: ${system.initialScanCompleted}"
                )
                emptyList()
            }
    }
}
