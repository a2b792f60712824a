/*
 * Walks the drawing tree to build Stats: the folders directly under the root, the non-root folders
 * at any depth, the drawing count and the total size of all drawings.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.Stats
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

internal suspend fun DrawingFileSystem.computeStats(node: TreeNode<DrawingElement>): Stats {
    val root = node.search(rootFolder)

    // Counts only direct children of the root, and gives 0 when the root isn't in the tree.
    val foldersCount = root?.children()?.count { it is DrawingElement.Folder } ?: 0

    val drawingsInFolders = node.countAll { element -> isNonRootFolder(element) }

    val drawingsCount = drawingsCount(node)

    val drawingsSize = node.sumAll(
        { element -> isDrawing(element) },
        { element -> drawingSize(element) }
    )

    return Stats(
        foldersCount,
        drawingsInFolders,
        drawingsCount,
        drawingsSize
    )
}

private fun DrawingFileSystem.isNonRootFolder(element: DrawingElement): Boolean {
    return element is DrawingElement.Folder && element != rootFolder
}

private fun isDrawing(element: DrawingElement): Boolean {
    return element is DrawingElement.Drawing
}

/**
 * Casts without checking, so it must only receive Drawing elements; any other element throws
 * ClassCastException.
 */
private fun drawingSize(element: DrawingElement): Long {
    return (element as DrawingElement.Drawing).size
}
