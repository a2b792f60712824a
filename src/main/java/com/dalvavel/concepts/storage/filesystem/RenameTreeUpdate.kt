package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Whenever a Folder or Drawing is renamed, the rootNode tree cache needs to be updated. The new name and ID
 * are applied, the child nodes of the renamed element are preserved and transferred
 * over, and any children of a renamed folder get their uid prefix updated.
 */
internal fun DrawingFileSystem.updateInMemoryTreeAfterRename(
    rootNode: TreeNode<DrawingElement>,
    newId: String,
    newName: String,
    oldId: String
) {
    // An unknown oldId leaves the tree unchanged.
    val targetNode = rootNode.search { it.uid == oldId } ?: return
    val renamedNode = when (val original = targetNode.value) {
        is DrawingElement.Folder -> original.copy(newId, newName)
        is DrawingElement.Drawing -> original.copy(newId, newName)
    }.let { renamed ->
        TreeNode(renamed)
    }

    if (targetNode.value is DrawingElement.Folder) {
        val prefixedDescendants = targetNode.childNodes().map {
            // The trailing "/" limits the prefix to whole path segments, so renaming "a" leaves
            // "ab/x" untouched.
            it.withUidPrefixReplaced(oldId + "/", newId + "/")
        }
        renamedNode.addAll(prefixedDescendants)
    }

    // Only folders carry children over; a renamed drawing node starts with none.
    rootNode.replace(renamedNode) { it.uid == oldId }
}
