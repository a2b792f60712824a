/*
 * Collects every element in the tree whose name, or a folder's description, contains the query,
 * ignoring case.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun searchQuery(
    node: TreeNode<DrawingElement>,
    query: String
): List<DrawingElement> {
    return node.searchAll { element -> matchesQuery(query, element) }.map { it.value }
}

private fun matchesQuery(
    query: String,
    element: DrawingElement
): Boolean {
    // An empty query matches every element, because every string contains the empty string.
    return element.name.contains(query, ignoreCase = true) ||
        element is DrawingElement.Folder && element.description.contains(query, ignoreCase = true)
}
