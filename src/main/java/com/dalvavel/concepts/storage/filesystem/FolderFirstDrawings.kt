package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.Sorting

/**
 * Walk the elements of the in-memory tree cache to return the top-level folders and the first drawing of those folders.
 */
internal fun topLevelFoldersWithFirstDrawing(
    rootNode: TreeNode<DrawingElement>,
    sortings: Map<String, Sorting>
): List<DrawingFileSystem.FolderWithFirstDrawing> = rootNode.childNodes().mapNotNull { folderNode ->
    (folderNode.value as? DrawingElement.Folder)?.let { folder ->
        val firstDrawing = folderNode.children()
            .filterIsInstance<DrawingElement.Drawing>()
            .sortedWith(DrawingElementComparator(sortings[folder.uid]))
            .firstOrNull()

        // Folders without drawings are still listed, with a null first-drawing uid; top-level
        // nodes that are not folders are dropped.
        DrawingFileSystem.FolderWithFirstDrawing(
            folder,
            firstDrawing?.uid
        )
    }
}
