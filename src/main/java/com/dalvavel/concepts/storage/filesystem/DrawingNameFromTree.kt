/*
 * Looks up an element's name by uid; a failed lookup throws IllegalStateException from error
 * instead of returning null.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal inline fun drawingNameFromTree(
    drawingListTree: TreeNode<DrawingElement>,
    drawingId: String,
): String {
    return drawingListTree
        .search({ element -> element.uid == drawingId })
        ?.value?.name
        ?: error("drawing id not found $drawingId")
}
