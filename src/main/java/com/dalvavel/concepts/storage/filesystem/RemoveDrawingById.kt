/*
 * Removes tree elements whose uid equals the drawing id.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Remove the drawing with the given [drawingId] in the tree.
 */
internal suspend fun TreeNode<DrawingElement>.removeDrawingById(drawingId: String) {
    // Matches on uid alone, without checking the element's kind.
    remove { element ->
        element.uid == drawingId
    }
}
