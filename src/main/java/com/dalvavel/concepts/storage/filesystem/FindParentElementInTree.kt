/*
 * Returns the element of the node that searchParentOf gives for the child with uid childId, or
 * null when none is found.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Find parent element of given [childId] */
internal inline fun findParentElementInTree(
    node: TreeNode<DrawingElement>,
    childId: String,
): DrawingElement? {
    return node.searchParentOf { element ->
        element.uid == childId
    }?.value
}
