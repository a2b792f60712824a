package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Track down the node containing a drawingID.
 */
internal fun TreeNode<DrawingElement>.searchDuplicateNode(drawingId: String): TreeNode<DrawingElement>? =
    search { it.uid == drawingId }
