/*
 * Finds the element whose uid equals the given id anywhere in the tree, returning null when none
 * matches.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun findDrawingElement(
    node: TreeNode<DrawingElement>,
    drawingId: String
): DrawingElement? {
    return node.search { element -> matchesUid(drawingId, element) }?.value
}

private fun matchesUid(
    drawingId: String,
    element: DrawingElement
): Boolean {
    return element.uid == drawingId
}
