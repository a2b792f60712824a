package com.dalvavel.concepts.storage.model

import unnamed.CharacterPools

/**
 * Base for gallery entries: a drawing or a folder, each with an id, a name, and created and
 * modified dates kept as strings.
 */
sealed class GalleryItem(
  open val id: GalleryId,
  open val name: String,
  open val createdDate: String,
  open val modifiedDate: String,
) {

  companion object {

    /**
     * A fresh random id of alphanumeric characters; nothing checks it against ids already in use.
     */
    fun createId(): GalleryId =
      GalleryId(CharacterPools.randomString(CharacterPools.alphanumericChars(), IntRange(0, 12)))

  }

}
