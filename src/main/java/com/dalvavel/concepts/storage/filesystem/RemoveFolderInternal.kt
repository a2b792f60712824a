/*
 * Removes tree elements matching the folder id by uid.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Remove the element in the tree with the given [folderId].
 */
internal suspend fun TreeNode<DrawingElement>.removeFolderInternal(folderId: String) {
    // Any element with this uid matches, not only folders.
    remove { element ->
        element.uid == folderId
    }
}
