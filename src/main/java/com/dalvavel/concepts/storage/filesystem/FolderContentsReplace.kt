package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/**
 * Replaces the contents of the folder with the new list. Existing child
 * nodes whose uid is still present are kept, with their value replaced
 * by the new element.
 */
internal fun DrawingFileSystem.replaceFolderContents(
    rootNode: TreeNode<DrawingElement>,
    folderId: String,
    contents: List<DrawingElement>
) {
    val targetNode = rootNode.search { it.uid == folderId } ?: return
    // This map is built before clear(), so existing subtrees can be reattached.
    val childNodeMap = targetNode.childNodes().associateBy { it.value.uid }

    targetNode.clear()
    contents.forEach { newChild ->
        val oldNode = childNodeMap[newChild.uid]

        if (oldNode != null) {
            // Keeps the grandchildren of surviving uids. The new order follows contents, and uids
            // absent from contents are dropped.
            val newNode = oldNode.withValue(newChild)
            targetNode.add(newNode)
        } else {
            targetNode.add(newChild)
        }
    }
}
