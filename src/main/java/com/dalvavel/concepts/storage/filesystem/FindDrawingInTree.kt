/*
 * Returns the element held by the node that search matches on uid, or null when no node matches.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal inline fun findDrawingInTree(
    drawingListTree: TreeNode<DrawingElement>,
    id: String
): DrawingElement? {
    return drawingListTree.search { element ->
        element.uid == id
    }?.value
}
