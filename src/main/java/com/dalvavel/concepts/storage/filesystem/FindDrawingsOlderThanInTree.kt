/*
 * Matches only Drawing elements against a cutoff with searchAll, and returns the matching tree
 * nodes rather than their elements.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Drawings with a known creation date not after [minimumDate]. */
internal inline fun findDrawingsOlderThanInTree(
    node: TreeNode<DrawingElement>,
    minimumDate: String,
): List<TreeNode<DrawingElement>> {
    // Dates compare as plain strings, so an empty createdDate would sort before any non-empty
    // cutoff; the isNotEmpty check keeps such drawings out.
    return node.searchAll { element ->
        element is DrawingElement.Drawing &&
            element.createdDate.isNotEmpty() &&
            element.createdDate <= minimumDate
    }
}
