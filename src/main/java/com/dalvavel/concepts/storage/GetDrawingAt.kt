/*
 * Fetches the element at an index through a drawing-only filter and casts it to a drawing.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.getDrawingAt(index: Int): DrawingElement.Drawing {
    // The cast throws if the returned element is not a Drawing.
    return elementAtIndex(index) { it is DrawingElement.Drawing } as DrawingElement.Drawing
}
