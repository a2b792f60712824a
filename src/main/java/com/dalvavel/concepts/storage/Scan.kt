/*
 * Replaces this node's children with the other node's children and returns the result of addAll.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.replaceContent(newContent: TreeNode<DrawingElement>): Boolean {
    // Clearing first keeps the old children from staying beside the new ones.
    clear()
    return addAll(newContent.childNodes())
}
