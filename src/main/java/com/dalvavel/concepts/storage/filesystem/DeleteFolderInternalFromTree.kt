/*
 * Same as deleteFolderFromTree: asks the tree to remove the node whose element uid equals
 * folderId.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal inline fun deleteFolderInternalFromTree(
    node: TreeNode<DrawingElement>,
    folderId: String,
) {
    node.remove(
        { element -> element.uid == folderId }
    )
}
