/*
 * Asks the tree for the element at the index, filtered to drawings, and casts it to a nullable
 * drawing.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal class DrawingAtIndex(private val index: Int) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>) =
        node.elementAtIndex(index) { it is DrawingElement.Drawing } as DrawingElement.Drawing?
}
