package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Find the [DrawingElement] with the given [drawingId] in the tree under [rootNode].
 */
internal fun findDrawingElement(rootNode: TreeNode<DrawingElement>, drawingId: String): DrawingElement? =
    rootNode.search { it.uid == drawingId }?.value
