/*
 * Asks the tree to remove, by predicate, the node whose element uid equals folderId.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Delete folder tree by given [folderId]. */
internal inline fun deleteFolderFromTree(
    node: TreeNode<DrawingElement>,
    folderId: String,
) {
    node.remove(
        { element -> element.uid == folderId }
    )
}
