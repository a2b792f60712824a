/*
 * Resolves the parent uid of childId and falls back to the root folder uid, so an unknown childId
 * also yields root.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal inline fun findParentIdInTree(
    node: TreeNode<DrawingElement>,
    childId: String,
    fileSystem: DrawingFileSystem,
): String {
    return node.searchParentOf { element ->
        element.uid == childId
    }?.value?.uid ?: fileSystem.rootFolder.uid
}
