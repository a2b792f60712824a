/*
 * Removes the entries whose element uid equals the folder id, using the tree's predicate-based
 * remove.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.removeFolder(folderId: String) {
    remove { it.uid == folderId }
}
