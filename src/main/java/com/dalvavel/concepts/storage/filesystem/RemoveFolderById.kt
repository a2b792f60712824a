/*
 * Removes tree elements whose uid equals the folder id.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Remove the folder with the given [folderId] in the tree.
 */
internal suspend fun TreeNode<DrawingElement>.removeFolderById(folderId: String) {
    // Matches on uid alone, so any element kind qualifies.
    remove { element ->
        element.uid == folderId
    }
}
