/*
 * Yields null when no element matches; the result is the parent's element, not its tree node.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Searches the tree for a matching element and returns the parent.
 */
internal class FindParentElement(private val childId: String) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>) = node.searchParentOf {
        it.uid == childId
    }?.value
}
