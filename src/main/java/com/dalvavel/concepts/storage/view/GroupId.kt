package com.dalvavel.concepts.storage.view

import com.dalvavel.concepts.storage.model.GalleryId

/**
 * Key of a group in a grouped folder: a child folder, or a date period by its id.
 */
sealed class GroupId {

  abstract val id: String

  data class FolderId(val galleryId: GalleryId) : GroupId() {
    override val id get() = galleryId.stringValue
  }

  data class Time(override val id: String) : GroupId()

}
