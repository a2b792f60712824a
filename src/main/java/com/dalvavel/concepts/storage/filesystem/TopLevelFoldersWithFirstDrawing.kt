/*
 * Lists each folder directly under the node, together with the uid of its first drawing under that
 * folder's own sorting.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.Sorting

internal suspend fun topLevelFoldersWithFirstDrawing(
    node: TreeNode<DrawingElement>,
    sortings: Map<String, Sorting>
): List<DrawingFileSystem.FolderWithFirstDrawing> {
    return node.childNodes()
        .mapNotNull { childNode ->
            when (val childValue = childNode.value) {
                is DrawingElement.Folder -> {
                    // Only direct Drawing children count. A null sorting is passed when the folder
                    // has no entry, and a folder without drawings gets a null uid.
                    val firstDrawingId = childNode.children()
                        .filterIsInstance<DrawingElement.Drawing>()
                        .sortedWith(DrawingElementComparator(sortings[childValue.uid]))
                        .firstOrNull()
                        ?.uid

                    DrawingFileSystem.FolderWithFirstDrawing(
                        folder = childValue,
                        firstDrawingUid = firstDrawingId
                    )
                }
                else -> null
            }
        }
}
