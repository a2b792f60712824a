/*
 * Describes a gallery folder with its child items and formats its modified date for display.
 */
package com.dalvavel.concepts.storage.model

import com.dalvavel.concepts.iso8601Date
import com.dalvavel.concepts.presentationFormat

data class GalleryFolder(
  // generated when not given
  override val id: GalleryId = GalleryItem.createId(),
  override val name: String,

  val description: String,

  override val createdDate: String,
  override val modifiedDate: String,

  val children: List<GalleryItem>,
) : GalleryItem(id, name, createdDate, modifiedDate) {

  fun presentationDate(): String =
    try {
      // Any Throwable from parsing or formatting yields an empty string, so a malformed
      // modifiedDate never propagates as an error.
      presentationFormat(iso8601Date(modifiedDate))
    } catch (e: Throwable) {
      ""
    }

}
