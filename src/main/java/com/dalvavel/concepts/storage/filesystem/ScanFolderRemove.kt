/*
 * Removes the node whose uid matches the folder id from the tree.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun TreeNode<DrawingElement>.removeFolderFromContent(folderId: String) {
	remove { it.uid == folderId }
}
