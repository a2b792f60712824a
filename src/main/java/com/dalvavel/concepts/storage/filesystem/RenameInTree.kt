/*
 * Replaces the element with the old uid by a copy carrying the new uid and name, rebuilding a
 * folder's children with renamed uid prefixes; nothing changes when the uid isn't found.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun DrawingFileSystem.renameInTree(
    node: TreeNode<DrawingElement>,
    oldId: String,
    newId: String,
    newName: String
) {
    val target = node.search { element -> matchesUid(oldId, element) }

    if (target != null) {
        val newElement = when (val old = target.value) {
            is DrawingElement.Folder -> old.copy(uid = newId, name = newName)
            is DrawingElement.Drawing -> old.copy(uid = newId, name = newName)
        }

        // Starts as a node without children, so a renamed drawing keeps none, while a folder gets
        // its rebuilt children below.
        val replacement = TreeNode(newElement)

        if (newElement is DrawingElement.Folder) {
            // Children of a renamed folder get the new folder path as uid prefix
            val replacementChildren = target.childNodes().map {
                // Renaming "a" to "b" turns "a/x" into "b/x", and the trailing slash stops a uid
                // like "ab/x" from matching the prefix.
                withUidPrefixReplaced(
                    treeNode = it,
                    oldUid = "$oldId/",
                    newUid = "$newId/"
                )
            }

            replacement.addAll(replacementChildren)
        }

        node.replace(replacement) { element -> matchesUid(oldId, element) }
    }
}

private fun matchesUid(
    oldId: String,
    element: DrawingElement
): Boolean {
    return element.uid == oldId
}
