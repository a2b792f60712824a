/*
 * Rebuilds a folder's direct children from a new listing and reports whether the listing changed;
 * returns true when the folder isn't in the tree.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun DrawingFileSystem.walkChanged(
    node: TreeNode<DrawingElement>,
    folderId: String,
    contents: List<DrawingElement>
): Boolean {
    val folderNode = node.search { element -> matchesUid(folderId, element) }
    return if (folderNode != null) {
        // Captured before clear, so surviving child nodes and their subtrees can be reused; if
        // uids repeat, the last node wins.
        val children = folderNode.childNodes().associateBy { childNode -> childNode.value.uid }

        folderNode.clear()

        contents.forEach { element ->
            val existingChild = children[element.uid]

            // If the child is still there we keep the node with all its children, and only change the value,
            // otherwise we add it straight away

            if (existingChild != null) {
                folderNode.add(existingChild.withValue(element))
            } else {
                folderNode.add(element)
            }
        }

        // The result comes from comparing the old children map against the new contents.
        listingChanged(children, contents)
    } else {
        true
    }
}

private fun matchesUid(
    folderId: String,
    element: DrawingElement
): Boolean {
    return element.uid == folderId
}
