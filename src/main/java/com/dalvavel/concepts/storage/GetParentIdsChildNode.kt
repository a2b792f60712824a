/*
 * Finds the node whose element uid equals the child id, or null when the search finds no match.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.childNode(childId: String): TreeNode<DrawingElement>? {
    return search { it.uid == childId }
}
