package com.dalvavel.concepts.storage

import com.dalvavel.concepts.storage.Stats
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

private fun DrawingFileSystem.stats(node: TreeNode<DrawingElement>): Stats {
    val rootNode = node.search(rootFolder)
    // Counts only the root's direct folder children, or zero if the root is absent.
    val foldersWithinRoot = rootNode?.children()?.count { it is DrawingElement.Folder } ?: 0
    // Counts folders at any depth, excluding the root itself.
    val allFolders = node.countAll { it is DrawingElement.Folder && it != rootFolder }
    val allDrawings = drawingsCount(node)
    val size = node.sumAll(
        predicate = { it is DrawingElement.Drawing },
        value = { (it as DrawingElement.Drawing).size }
    )
    return Stats(
        foldersWithinRoot,
        allFolders,
        allDrawings,
        size
    )
}
