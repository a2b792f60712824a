/*
 * Puts a new folder value on the node with the matching uid, building it with withValue and
 * swapping it in with replace.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import timber.log.Timber

private fun TreeNode<DrawingElement>.replaceFolder(folderId: String, folder: DrawingElement.Folder): Any? {
    val foundFolder = search { it.uid == folderId }
    if (foundFolder == null) {
        Timber.d("Didn't find folderId $folderId in content - ${children()}")
        // When the folder is missing, the code logs the current children, changes nothing and
        // returns Unit.
        return Unit
    }
    val newFolder = foundFolder.withValue(folder)
    return replace(newFolder) { it.uid == folderId }
}
