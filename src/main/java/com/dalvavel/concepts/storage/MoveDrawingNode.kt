/*
 * Finds the node whose element uid equals the drawing id, or null when the search finds no match.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.drawingNode(drawingId: String): TreeNode<DrawingElement>? {
    return search { it.uid == drawingId }
}
