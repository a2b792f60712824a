/*
 * Matches by uid through the tree's search, and null means no match, so callers can read the
 * node's children.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Returns the child node (not the element) for a given id.
 */
internal class ChildNodeLookup(private val childId: String) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>) = node.search { it.uid == childId }
}
