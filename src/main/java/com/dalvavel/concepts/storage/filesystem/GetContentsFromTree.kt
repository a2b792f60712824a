/*
 * Lists one folder's direct child elements: the root uid is answered from the given node without a
 * search, any other id is searched and its node's children returned.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import timber.log.Timber

/** Lists the contents of the folder with [folderId]; logs a warning when the folder isn't found. */
internal inline fun getContentsFromTree(
    node: TreeNode<DrawingElement>,
    folderId: String,
    fileSystem: DrawingFileSystem,
): List<DrawingElement> {
    if (folderId == fileSystem.rootFolder.uid) {
        return node.children()
    }

    return node.search({ element -> element.uid == folderId })?.let { element ->
        element.children()
    } ?: run {
        // Running on fileSystem puts label and initialScanCompleted in scope for the warning, and
        // an empty list is then returned.
        fileSystem.run {
            Timber.w(
                "didn't find folder id $folderId in [$label] content " +
                        "(size ${node.children().size}), initialScanCompleted: $initialScanCompleted"
            )
        }
        emptyList()
    }
}
