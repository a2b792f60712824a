/*
 * When the parent search yields null, or its value is null, the result falls back to the root
 * folder's uid.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Searches the tree for a matching element and returns the parent id.
 */
internal class FindParentId(private val system: DrawingFileSystem, private val childId: String) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>) = node.searchParentOf {
        it.uid == childId
    }?.value?.uid ?: system.rootFolder.uid
}
