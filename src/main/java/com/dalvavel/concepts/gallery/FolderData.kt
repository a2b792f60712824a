/*
 * Describes a folder in a project source along with its ancestor ids. At construction it derives
 * the id of its top-level folder and its parent link.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

data class FolderData(
    val source: ProjectSource, val id: GalleryId, val name: String,
    val parentIds: List<GalleryId>, val parentName: String
) {
    /**
     * @param id The gallery id of this folder
     * @param name The name of this folder
     * @param parentIds All parent folder ids if any top to bottom
     * @param parentName The name of the parent folder if any
     */
    val topLevelFolderId = when {
        // With parentIds A, B, C the result is B. With one parent it is this folder's own id
        // unless that id is the root. Otherwise it is the id built from the source alone.
        parentIds.size == 1 && !id.isRoot -> id
        parentIds.size > 1 -> parentIds[parentIds.size - 2]
        else -> GalleryId(source)
    }

    /**
     * Null only when both the name and the ids are empty; a name with no ids gets the id built
     * from the source alone.
     */
    val parent: ParentFolder? = if (parentName.isEmpty() && parentIds.isEmpty()) null
    else ParentFolder(if (parentIds.isNotEmpty()) parentIds.last() else GalleryId(source), parentName)

    companion object {
        fun rootLevel(source: ProjectSource, name: String): FolderData {
            return FolderData(source, GalleryId(source), name, emptyList(), "")
        }
    }
}
