/*
 * Finds the tree node whose uid equals the given drawing id, or null.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun TreeNode<DrawingElement>.searchDrawing(drawingId: String): TreeNode<DrawingElement>? =
	search { it.uid == drawingId }
