/*
 * Describes where a moved item comes from, either an element at a given parent in a project's
 * gallery or outside files, as a sealed set that `when` can match exhaustively.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId

sealed class MoveItemSource {
  data class Concepts(val source: ProjectSource, val parentId: GalleryId, val elementId: GalleryId, val isFolder: Boolean):
    MoveItemSource()
  data object ExternalConceptsFiles: MoveItemSource()
}
