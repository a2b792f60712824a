/*
 * Returns the element under the given node whose uid matches the id, or null if none matches.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal class FindDrawingByUid(private val id: String) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>): DrawingElement? = node.search { it.uid == id }?.value
}
