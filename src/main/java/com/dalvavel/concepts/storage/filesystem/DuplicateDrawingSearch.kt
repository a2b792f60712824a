package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Find the node for the duplicate target by given [drawingId]. */
internal inline fun duplicateDrawingSearch(
    node: TreeNode<DrawingElement>,
    drawingId: String,
): TreeNode<DrawingElement>? {
    // Returns null, not an error, when no node carries the uid.
    return node.search { element -> element.uid == drawingId }
}
