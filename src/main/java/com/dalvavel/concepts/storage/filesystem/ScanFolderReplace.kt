/*
 * Puts a new folder element into the tree node whose uid matches folderId.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import timber.log.Timber

internal suspend fun TreeNode<DrawingElement>.replaceFolderInContent(
    folderId: String,
    folderNode: DrawingElement.Folder
): Any? {
    val folderInContent = search { it.uid == folderId }?.withValue(folderNode)

    // A missing folder is only logged and yields Unit; otherwise replace's result is returned.
    return if (folderInContent == null) {
        Timber.d("Didn't find folderId $folderId in content - ${this.children()}")
        Unit
    } else {
        replace(folderInContent) { it.uid == folderId }
    }
}
