/*
 * Collects drawings whose created date is on or before the minimum date, comparing dates as
 * strings and skipping drawings with an empty date.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal class OldDrawingSearch(private val minimumDate: String) {
    suspend operator fun invoke(node: TreeNode<DrawingElement>) = node.searchAll {
        it is DrawingElement.Drawing
            && it.createdDate.isNotEmpty()
            && it.createdDate <= minimumDate
    }
}
