package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Delete a drawing node identified by [drawingId]. */
internal inline fun deleteDrawingFromTree(
    node: TreeNode<DrawingElement>,
    drawingId: String,
) {
    // Matching is by uid alone, so a folder sharing that uid would match too.
    node.remove(
        { element -> element.uid == drawingId }
    )
}
