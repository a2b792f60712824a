/*
 * Returns the values of the elements whose name matches the query, ignoring case, or folders whose
 * description matches.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.filesystem.TreeNode
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun TreeNode<DrawingElement>.searchDrawings(query: String): List<DrawingElement> {
    val found: List<TreeNode<DrawingElement>> = searchAll {
        // && binds tighter than ||, so the description test applies only to folders.
        it.name.equals(query, ignoreCase = true) ||
            it is DrawingElement.Folder && it.description.equals(query, ignoreCase = true)
    }
    return found.map { it.value }
}
