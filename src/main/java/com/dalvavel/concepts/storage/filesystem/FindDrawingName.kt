/*
 * Looks up a drawing's name, reporting and returning null when missing.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import timber.log.Timber

/**
 * Finds the name of a Drawing in the tree.
 */
internal fun TreeNode<DrawingElement>.findDrawingName(drawingId: String): String? {
    // A found node whose value or name is null also reaches the error report.
    return search { it.uid == drawingId }
        ?.value
        ?.name
        ?: run {
            Timber.e("drawing id not found $drawingId")
            null
        }
}
